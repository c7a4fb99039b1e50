/*
 * Binds one call participant row: name, text alignment, emergency colour, tablet sizing, and a
 * presence icon chosen from the participant's state and listen-only flag.
 */
package app.channellist;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.databinding.CallStatusBaseBinding;
import app.snackbar.events.PresenceIcons;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.InCallScreenAdapter;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.common.ui.UiHelpers;
import com.milalia.eptt.core.common.Participant;
import kotlin.text.StringsKt;

public final class ParticipantViewHolder extends androidx.recyclerview.widget.h_2 {
	public final CallStatusBaseBinding binding;
	public final InCallScreenAdapter channelAdapter;

	public ParticipantViewHolder(InCallScreenAdapter inCallScreenAdapter, CallStatusBaseBinding callStatusBaseBinding) {
		super(callStatusBaseBinding.k);
		this.channelAdapter = inCallScreenAdapter;
		this.binding = callStatusBaseBinding;
	}

	public final void bindParticipant(Participant participant) {
		CallStatusBaseBinding callStatusBaseBinding = this.binding;
		TextView textView = callStatusBaseBinding.title;
		String participantName = ParticipantNames.participantName(participant);
		// Blank names, including whitespace-only ones, become the unknown string.
		if (StringsKt.isBlank(participantName)) {
			participantName = callStatusBaseBinding.k.getContext().getString(R.string.unknown);
			com.google.gson.internal.bind.a_2.j("binding.root.context.getString(R.string.unknown)", participantName);
		}
		textView.setText(participantName);
		Context context = textView.getContext();
		// Aligns to END when the rtl boolean resource is true, and to START when it is false or
		// there is no context.
		textView.setGravity((context != null && context.getResources().getBoolean(R.bool.rtl)) ? Gravity.END : Gravity.START);
		// Emergency participants get text colour -65536 and all others -1, both given as packed
		// colour ints.
		textView.setTextColor(participant.isEmergency ? -65536 : -1);
		// Tablet mode enlarges the text to 20 and sets 2-pixel padding on every side; the other
		// case leaves size and padding untouched.
		if (this.channelAdapter.callback.isTabletMode) {
			textView.setTextSize(20.0f);
			textView.setPadding(2, 2, 2, 2);
		}
		boolean z = participant.listenOnly;
		CallStatusBaseBinding callStatusBaseBinding2 = this.binding;
		// Normal participants take their icon from ALT_ICON_BY_STATE, with the grey user icon for
		// any state it lacks. Listen-only participants get the available icon only in state 2 and
		// the not-available icon in any other state.
		if (!z) {
			Integer num = PresenceIcons.ALT_ICON_BY_STATE.get(participant.state);
			callStatusBaseBinding2.icon.setImageResource(num != null ? num.intValue() : R.drawable.user_grey);
		} else if (participant.state == 2) {
			callStatusBaseBinding2.icon.setImageResource(R.drawable.contact_listen_only_available);
		} else {
			callStatusBaseBinding2.icon.setImageResource(R.drawable.contact_listen_only_not_available);
		}
	}
}
