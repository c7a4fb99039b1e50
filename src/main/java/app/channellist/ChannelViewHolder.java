/*
 * Binds one channel row from a ChannelItem2 and the adapter's settings: name, status text, icons,
 * progress bars, and the receive and transmit buttons. Clicks go to ChannelClickListener with mode
 * 0 for the controls layout, 1 for the mail icon, 2 for transmit and 3 for receive. Buttons on
 * rows whose call has an active emergency get touch listeners from the adapter's
 * TouchListenerFactory. On focus the holder writes its entry id into the adapter's focusedIndex
 * and, on the channel list screen, into the fragment's list focus state; the adapter's k later
 * compares that id to refocus the row.
 */
package app.channellist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.compat.DrawableLoader;
import app.call.ChannelItem2;
import app.databinding.MediaControlBaseBinding;
import app.dpad.channels.DpadChannelsFragmentHost;
import emergency.EmergencyRxLongPressListener;
import app.injection.ChatServiceConnection;
import app.keystore.Logger2;
import app.ui.tunable.PlatformFlags;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.ChannelClickListener;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.model.ESChatChannel;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

public final class ChannelViewHolder extends com.milalia.eptt.android.adapter.ChannelListViewHolderBase implements View.OnFocusChangeListener {
	public final MediaControlBaseBinding binding2;
	public final ChannelListAdapter adapter6;
	/**
	 * Entry id of the bound channel, set in bind, and -1 before the first bind.
	 */
	public int focusedIndex;

	public ChannelViewHolder(ChannelListAdapter adapter, MediaControlBaseBinding mediaControlBaseBinding) {
		super(adapter, mediaControlBaseBinding);
		this.adapter6 = adapter;
		this.binding2 = mediaControlBaseBinding;
		this.focusedIndex = -1;
	}

	@Override
	public final void onFocusChange(View view, boolean z) {
		// Only gaining focus acts. Losing focus leaves the adapter's focusedIndex unchanged, so it
		// keeps naming the last focused row.
		if (z) {
			int i = this.focusedIndex;
			ChannelListAdapter adapter = this.adapter6;
			adapter.focusedIndex = i;
			DpadChannelsFragmentHost contextItemListener = adapter.fragment;
			// With no fragment set, only the adapter's focusedIndex is updated.
			if (contextItemListener != null) {
				// This cast requires the fragment host to be a DpadChannelsFragment.
				DpadChannelsFragment dpadChannelsFragment = (DpadChannelsFragment) contextItemListener;
				ESChatNavigation eSChatNavigation = dpadChannelsFragment.navigation;
				// navigation is set late, and reading it before it has been set throws.
				if (eSChatNavigation == null) {
					Intrinsics.throwUninitializedPropertyAccessException("navigation");
					throw null;
				}
				// The focus value is stored only while the channel list screen is current, so
				// focus changes seen on other screens do not move it.
				if (eSChatNavigation.getCurrentScreen() == ESChatScreen.ChannelList) {
					Debugger.v("DCF", "onChannelFocused " + i);
					dpadChannelsFragment.getListFocusUseCase().index = i;
				}
			}
		}
	}

	@Override // ChannelListViewHolderBase
	public final void bind(ChannelItem2 channel) {
		this.binding.getRoot().setOnCreateContextMenuListener(this);
		GroupList.Entry entry = channel.entry;
		// Stored so onFocusChange can report which channel has focus.
		this.focusedIndex = entry.id;
		MediaControlBaseBinding mediaControlBaseBinding = this.binding2;
		Context context = mediaControlBaseBinding.controlsLayout.getContext();
		View relativeLayout = mediaControlBaseBinding.controlsLayout;
		View view = mediaControlBaseBinding.k;
		view.setOnFocusChangeListener(this);
		ChannelListAdapter adapter = this.adapter6;
		// When the flag is off the background is not touched at all, so the layout keeps whatever
		// background it has.
		if (adapter.highlightBackground) {
			relativeLayout.setBackgroundColor(context.getColor(R.color.black));
		}
		relativeLayout.setOnClickListener(new ChannelClickListener(adapter, channel, 0));
		// Chat-disabled channels get a grey name and all others white.
		int i = channel.isChatDisabled() ? R.color.grey : R.color.white;
		Object obj = l0.i_2.a;
		int a = ContextCompat.getColor(context, i);
		TextView textView = mediaControlBaseBinding.firstLabel;
		textView.setTextColor(a);
		// Placeholders show their own name and real groups show the display name built from the
		// entry. Only an empty result falls back to the unknown string.
		String name = channel.isPlaceholder() ? channel.getName() : ParticipantNames.groupDisplayName(entry);
		if (name.length() == 0) {
			name = context.getString(R.string.unknown);
			com.google.gson.internal.bind.a_2.j("context.getString(R.string.unknown)", name);
		}
		textView.setText(name);
		int iconRes = channel.getIconRes();
		ImageView imageView = mediaControlBaseBinding.thirdIcon;
		imageView.setImageResource(iconRes);
		// Icon resource ids are also stored as view tags; the transmit button's tag is read back
		// below to choose its description.
		imageView.setTag(Integer.valueOf(channel.getIconRes()));
		// The mail icon shows only on selected rows and is clickable there with mode 1. Unselected
		// rows hide it as INVISIBLE rather than GONE, so it still takes up its space.
		if (channel.selected) {
			ImageView imageView2 = mediaControlBaseBinding.secondIcon;
			imageView2.setImageResource(channel.getMailIcon());
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setTag(Integer.valueOf(channel.getMailIcon()));
			imageView2.setOnClickListener(new ChannelClickListener(adapter, channel, 1));
		} else {
			ImageView imageView3 = mediaControlBaseBinding.secondIcon;
			imageView3.setImageResource(0);
			imageView3.setVisibility(View.INVISIBLE);
		}
		Logger2.logWithBuilder(new StringBuilder("channel ").append(entry.id).append(' ').append(channel.rxState).append(' '), channel.highlighted, "CHLA");
		String participantName;
		// The talker's name replaces the status text only in compact layout while receive is
		// queued; in every other case the status text is shown.
		if (channel.uiTunables.hasCompactLayout && channel.isRxQueued()) {
			EmergencyCall call = channel.call;
			participantName = ParticipantNames.participantName(call != null ? call.getParticipant() : null);
			// the signed-in user's own name is not shown as the talker
			LocalBinder binder;
			PttService core;
			String ownName;
			// The own name is joined from username, first name and last name only when the service
			// is bound and has a core manager; otherwise it is null.
			if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null && (core = binder.service.coreManager) != null) {
				Configuration configuration = core.getConfiguration();
				String username = configuration != null ? configuration.username : null;
				Configuration configuration1 = core.getConfiguration();
				String firstname = configuration1 != null ? configuration1.firstname : null;
				Configuration configuration2 = core.getConfiguration();
				ownName = ParticipantNames.joinNames(username, firstname,
						configuration2 != null ? configuration2.lastname : null);
			} else {
				ownName = null;
			}
			if (com.google.gson.internal.bind.a_2.d(participantName, ownName)) {
				participantName = null;
			}
			// A missing name, or one cleared as the user's own, becomes empty; the blank check
			// below then swaps in the status text.
			if (participantName == null) {
				participantName = "";
			}
			if (StringsKt.isBlank(participantName)) {
				participantName = context.getString(channel.getStatusText());
				com.google.gson.internal.bind.a_2.j("context.getString(channel.presenceLabel)", participantName);
			}
		} else {
			participantName = context.getString(channel.getStatusText());
		}
		TextView textView2 = mediaControlBaseBinding.secondLabel;
		textView2.setText(participantName);
		// Status text colour comes from the channel, whichever text was chosen above.
		textView2.setTextColor(context.getColor(channel.getStatusColor()));
		Drawable drawable = ContextCompat.getDrawable(context, channel.getIndicatorDrawable());
		View view2 = mediaControlBaseBinding.firstIcon;
		view2.setBackground(drawable);
		view2.setTag(Integer.valueOf(channel.getIndicatorDrawable()));
		// The first progress bar is visible and disabled while the channel is highlighted, and
		// gone otherwise.
		mediaControlBaseBinding.firstProgress.setEnabled(!channel.highlighted);
		mediaControlBaseBinding.firstProgress.setVisibility(channel.highlighted ? View.VISIBLE : View.GONE);
		Debugger.sv("GLA", "bind name=" + entry.name + ",type=" + entry.groupType + ",large=" + entry.largeGroup + ",rx=" + channel.rxState);
		// Receive button: hidden in single channel mode and in classic channel mode. Otherwise it
		// is shown with the current receive icon, a mode 3 click listener and, for emergencies, a
		// touch listener.
		if (channel.rxState == ESChatChannel.RxState.SINGLE_CHANNEL_MODE) {
			mediaControlBaseBinding.firstButton.setVisibility(View.GONE);
		} else {
			boolean isClassicMode = PlatformFlags.isClassicChannelMode();
			if (isClassicMode) {
				mediaControlBaseBinding.firstButton.setVisibility(View.GONE);
			} else {
				mediaControlBaseBinding.firstButton.setVisibility(View.VISIBLE);
				// In INITIATE_ONLY state the button is enabled only when the channel is bound to a
				// call; every other state enables it.
				mediaControlBaseBinding.firstButton.setEnabled(channel.rxState != ESChatChannel.RxState.INITIATE_ONLY || channel.isBoundToCall());
				mediaControlBaseBinding.firstButton.setBackground(DrawableLoader.getDrawable(context, channel.getRxIcon()));
				mediaControlBaseBinding.firstButton.setTag(Integer.valueOf(channel.getRxIcon()));
				ImageButton imageButton = mediaControlBaseBinding.firstButton;
				// The description is the emergency string when the alert icon is shown, and the
				// enum name of rxState otherwise.
				String string = channel.getRxIcon() == R.drawable.alert ? view.getContext().getString(R.string.appium_rx_emergency) : channel.rxState.name();
				com.google.gson.internal.bind.a_2.j("if (channel.rxIcon == R.\u2026nel.rx.name\n            }", string);
				imageButton.setContentDescription(string);
				attachTouchListener(imageButton, channel);
				imageButton.setOnClickListener(new ChannelClickListener(adapter, channel, 3));
			}
		}
		// The second progress bar is visible and disabled only for muted channels.
		mediaControlBaseBinding.secondProgress.setEnabled(!channel.muted);
		mediaControlBaseBinding.secondProgress.setVisibility(channel.muted ? View.VISIBLE : View.GONE);
		boolean z = true;
		// Transmit button: while an alert is active it stays enabled and gets the emergency touch
		// listener. Otherwise its touch listener is cleared and enabled follows isSelectableForTx.
		if (channel.isAlertActive()) {
			ImageButton imageButton2 = mediaControlBaseBinding.secondButton;
			com.google.gson.internal.bind.a_2.j("bind$lambda$14$lambda$13", imageButton2);
			attachTouchListener(imageButton2, channel);
		} else {
			mediaControlBaseBinding.secondButton.setOnTouchListener(null);
			z = channel.isSelectableForTx();
		}
		mediaControlBaseBinding.secondButton.setEnabled(z);
		// Focusable mirrors enabled, so D-pad focus skips a disabled transmit button.
		mediaControlBaseBinding.secondButton.setFocusable(mediaControlBaseBinding.secondButton.isEnabled());
		Debugger.s("CHLA", "bind name=" + entry.name + ",isEnabled=(" + mediaControlBaseBinding.secondButton.isEnabled() + ")");
		mediaControlBaseBinding.secondButton.setBackground(DrawableLoader.getDrawable(context, channel.getTxIcon()));
		mediaControlBaseBinding.secondButton.setTag(Integer.valueOf(channel.getTxIcon()));
		ImageButton imageButton3 = mediaControlBaseBinding.secondButton;
		// Reads back the tag set just above. When it is the grey disabled drawable the description
		// is the disabled string; otherwise it is the txState name.
		String string2 = com.google.gson.internal.bind.a_2.d(imageButton3.getTag(), Integer.valueOf(R.drawable.tx_disabled_grey)) ? view.getContext().getString(R.string.appium_tx_disabled) : channel.txState.name();
		com.google.gson.internal.bind.a_2.j("if (tag == R.drawable.tx\u2026nel.tx.name\n            }", string2);
		imageButton3.setContentDescription(string2);
		// Only an enabled transmit button gets the mode 2 click listener in this method.
		if (mediaControlBaseBinding.secondButton.isEnabled()) {
			mediaControlBaseBinding.secondButton.setOnClickListener(new ChannelClickListener(adapter, channel, 2));
		}
	}

	/**
	 * Sets the factory's listener only when the channel's call has an active emergency, and clears
	 * the touch listener when there is no call or no emergency. If the factory is unset or returns
	 * null, the button keeps its existing touch listener.
	 */
	public final void attachTouchListener(ImageButton button, ChannelItem2 channelItem) {
		EmergencyCall call = channelItem.call;
		boolean z = call != null && call.isEmergencyActive();
		if (z) {
			TouchListenerFactory touchListenerFactory = this.adapter6.touchListenerFactory;
			if (touchListenerFactory != null) {
				EmergencyRxLongPressListener createTouchListener = touchListenerFactory.createTouchListener(channelItem);
				if (createTouchListener != null) {
					button.setOnTouchListener(createTouchListener);
					return;
				}
				return;
			}
			return;
		}
		button.setOnTouchListener(null);
	}
}
