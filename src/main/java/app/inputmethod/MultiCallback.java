/*
 * Routes callbacks from several unrelated Android and app interfaces to one target object fixed at
 * construction. An int type picks which screen's handling a callback runs. Each branch casts
 * object to the class it expects, so type and object must be paired to match or the call fails
 * with a ClassCastException. ContentInputConnection sends content committed by an input method
 * through commitContentCompat. onConfigureTab, accept, onPrimingComplete, commitContentCompat and
 * onSessionTokenChanged don't depend on type.
 */
package app.inputmethod;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.o_2;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.PttAppMain;
import com.milalia.eptt.android.common.AbstractBleButton;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase.UiRequestReason;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.service.ChannelSelectorCallback;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.PhoneNetworkMonitor;
import com.milalia.eptt.android.service.PttPressTask;
import com.milalia.eptt.android.service.SelectorCallbacks;
import com.milalia.eptt.jcommon.Debugger;

import ble.BleButtonConnection;

import app.databinding.ChannelListBaseBinding;
import app.databinding.ContactListBinding;
import app.databinding.ContactsFragmentBindingBase;
import app.databinding.RefreshListBaseBinding;
import app.fragment.listeners.UiDispatchTask;
import app.messages.AndroidLogObserver;
import app.tasks.CallTask;

import functional.Consumer;

import inputsupport.CommitContentListener;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches the callbacks of several interfaces according to the type code given at construction.
 */
public final class MultiCallback implements
    ActivityResultCallback,
    CommitContentListener,
    Consumer,
    SelectorCallbacks,
    BleButtonConnection,
    ChannelSelectorCallback,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
{

    /**
     * Chooses the branch in the switch-based callbacks; a value without its own case runs that
     * method's default branch.
     */
    public final int type;

    /**
     * The screen or service the callbacks act on; each branch casts it to the class that branch
     * needs.
     */
    public final Object object;

    /**
     * Nothing is checked here, so a mismatched type and object only shows up when a callback casts
     * object.
     */
    public MultiCallback(final int t, final Object o) {
        type = t;
        object = o;
    }

    /**
     * Type 14 (the tab screen's tabs): object maps each page position to its TabItem, whose icon,
     * name and description the tab at that position shows; a position with no item is left as is.
     */
    @Override
    public void onConfigureTab(final com.google.android.material.tabs.TabLayout.Tab tab, final int position) {
        // position is boxed to an Integer key, so the map needs Integer keys for the lookup to
        // find an entry.
        final app.navigation.TabItem item = (app.navigation.TabItem) ((Map) object).get(position);
        if (item != null) {
            tab.setIcon(item.icon);
            tab.setText(item.tabName);
            tab.setContentDescription(item.contentDesc);
        }
    }

    /**
     * Type 9 handles an activity result that carries an account name for the support email screen.
     * Every other type treats param as a permission result map for the PTT button settings screen.
     */
    @Override
    public void onActivityResult(final Object param) {
        ActivityResult result;

        switch (type) {
            case 9:
                final EmailSupportFragment this$0;
                result = (ActivityResult) param;
                this$0 = (EmailSupportFragment) object;
                final int emailFlags = EmailSupportFragment.classFlags;
                a_2.k("this$0", this$0);
                a_2.k("result", result);
                // Result codes other than OK and CANCELED match no case and do nothing.
                switch (result.getResultCode()) {
                    case Activity.RESULT_OK:
                        // Starts empty, so a missing Intent or a missing authAccount extra leaves
                        // the field untouched.
                        String stringExtra = "";
                        final Intent data = result.getData();
                        if (data != null) {
                            final String s = data.getStringExtra("authAccount");
                            if (s != null) {
                                stringExtra = s;
                            }
                        }
                        final String s2 = stringExtra;
                        int n;
                        // n is a 0/1 flag for a non-empty name. A name of length 5 gives 1, fills
                        // the field and calls onEmailAddressPicked; an empty name gives 0 and
                        // skips both.
                        if (s2.length() > 0) {
                            n = 1;
                        } else {
                            n = 0;
                        }
                        if (n != 0) {
                            this$0.getBinding().emailAdr.setText(s2);
                            this$0.onEmailAddressPicked();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        final View emailAdr = this$0.getBinding().emailAdr;
                        a_2.j("binding.emailAdr", emailAdr);
                        // On cancel, a UiDispatchTask with code 2 is posted to the email field to
                        // run after 100 ms rather than at once.
                        emailAdr.postDelayed(new UiDispatchTask(this$0, 2, emailAdr), 100L);
                        break;
                }
                return;
            default:
                final Map map;
                // param maps each requested permission to a Boolean grant result, and the loop
                // below unboxes each value it reaches.
                map = (Map) param;
                final PTTButtonSettingFragment this$3 = (PTTButtonSettingFragment) object;
                final int buttonFlags = PTTButtonSettingFragment.classFlags;
                a_2.k("this$0", this$3);
                Debugger.i("BLEPREF", "permissionResult " + map);
                final Collection values = map.values();
                // true when every requested permission was granted
                boolean allGranted = true;
                // An empty map skips the loop and leaves allGranted true.
                if (!(values instanceof Collection) || !values.isEmpty()) {
                    final Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        // Stops at the first denial: for {A: true, B: false, C: true} it reads A,
                        // then B, and exits with allGranted false, so C is never read.
                        if (!(Boolean) iterator.next()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                // A scan starts only when every permission was granted and the screen reports a
                // BLE headset.
                if (allGranted && this$3.isBleHeadset()) {
                    this$3.startScan();
                }
                return;
        }
    }

    @Override
    public void accept(final Object param) {

        // Every type takes the default branch, so param must be a byte array and object an
        // AbstractBleButton.
        switch (type) {
            default:
                ((AbstractBleButton) object).handleNotification((byte[]) param);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Each branch asks for a forced presence refresh tagged with its own screen's reason, then
        // clears the swipe spinner so it doesn't stay visible.
        switch (type)
        {
            case 6:
            {
                ChannelListFragment this$0 = (ChannelListFragment) object;
                final int flags = ChannelListFragment.classFlags;
                a_2.k("this$0", this$0);
                this$0.getRefreshPresenceUseCase().refreshPresence(true, UiRequestReason.SwipeDownChannelList);
                ChannelListBaseBinding binding = this$0.binding;
                if (binding != null) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                } else {
                    // A null binding means the property was read before it was set. This call
                    // throws, and the throw null after it only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 7:
            {
                final ContactListFragment this$1 = (ContactListFragment) object;
                final int flags = ContactListFragment.classFlags;
                a_2.k("this$0", this$1);
                Debugger.i("COLF", "onRefresh");
                this$1.getRefreshPresenceUseCase().refreshPresence(true, UiRequestReason.SwipeDownContactList);
                final ContactListBinding binding2 = this$1.binding;
                if (binding2 != null) {
                    binding2.refreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            case 8:
            {
                final CreateGroupFragment this$2 = (CreateGroupFragment) object;
                final int flags = CreateGroupFragment.classFlags;
                a_2.k("this$0", this$2);
                final RefreshPresenceUseCase refreshPresenceUseCase = this$2.refreshPresenceUseCase;
                // Unlike the other branches, this one reads the use case field directly, so it
                // checks that field for null itself before calling it.
                if (refreshPresenceUseCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshPresenceUseCase");
                    throw null;
                }
                refreshPresenceUseCase.refreshPresence(true, UiRequestReason.SwipeDownCreateGroupFragment);
                final ContactsFragmentBindingBase binding3 = this$2.binding;
                if (binding3 != null) {
                    binding3.refreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 10:
            {
                final GroupListFragment this$3 = (GroupListFragment) object;
                final int flags = GroupListFragment.classFlags;
                a_2.k("this$0", this$3);
                // Here the spinner is cleared before the refresh is requested, the reverse of the
                // order in the other branches.
                this$3.getBinding().groupSwipeRefresh.setRefreshing(false);
                this$3.getRefreshPresenceUseCase().refreshPresence(true,
                    UiRequestReason.SwipeDownGroupList);
                return;
            }
            default:
            {
                final GroupMembersFragment this$4 = (GroupMembersFragment) object;
                final int flags = GroupMembersFragment.classFlags;
                a_2.k("this$0", this$4);
                // The members screen also asks its view model for group presence before the
                // general refresh.
                this$4.getGroupMembersVm().requestGroupPresence();
                this$4.getRefreshPresenceUseCase().refreshPresence(true,
                    UiRequestReason.SwipeDownGroupMembers);
                final RefreshListBaseBinding binding4 = this$4.grpMemberBinding;
                if (binding4 != null) {
                    binding4.refreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("grpMemberBinding");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onSelectionChanged() {
        // Type 5 starts the chat service from the main app screen. Other types log at error level
        // and forward the call to a wrapped SelectorCallbacks.
        switch (type) {
            case 5:
                PttAppMain activityResult = (PttAppMain) object;
                int i = PttAppMain.classFlags;
                a_2.k("this$0", activityResult);
                PttAppMain.startChatService(activityResult);
                break;
            default:
                final SelectorCallbacks callbacks = (SelectorCallbacks) object;
                Log.e(AndroidLogObserver.logTag, "Done creating keys. Start core");
                callbacks.onSelectionChanged();
                break;
        }
    }

    /**
     * Ignores type. object must be a PhoneNetworkMonitor.
     */
    public void onPrimingComplete(final boolean timedOut) {
        // The press task is posted to the handler of the service's message queue rather than run
        // on the calling thread; timedOut only changes the log line.
        PhoneNetworkMonitor networkState = (PhoneNetworkMonitor) object;
        Debugger.i("SNM", "satellite priming complete, timed out=" +
                ((timedOut) ? "yes" : "no"));
        ManagerCallbacks mc = networkState.service.messageQueue;
        mc.handler.post(new PttPressTask(mc, false, true));
    }

    /**
     * Returning false makes ContentInputConnection fall back to the normal commit. object must be
     * the View that receives the content.
     */
    public boolean commitContentCompat(
            final o_2 contentInfoCompat, final int flags,
            Bundle bundle) {
        final View view = (View) object;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Bit 0x1 is the grant-read-URI-permission flag, and only when it is set is read
            // access requested before the content is used.
            final int n = flags & 0x1;
            if (n != 0) {
                try {
                    ((ContentInfo) contentInfoCompat.b).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    // A failed permission request returns false, so the caller falls back to the
                    // normal commit.
                    return false;
                }
                final Object inputContentInfo = ((ContentInfo) contentInfoCompat.b).getInputContentInfo();
                // The caller's bundle is copied rather than changed. The platform InputContentInfo
                // is added under the androidx extra key so the receiver can reach it.
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) inputContentInfo);
            }
        }

        // The content handed to the view is a single ClipData item holding the content URI,
        // described by the input method's ClipDescription.
        final ClipData clipData = new ClipData(((ContentInfo) contentInfoCompat.b).getDescription(), new ClipData.Item(
            ((ContentInfo) contentInfoCompat.b).getContentUri()));

        final ContentInfoCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Source 2 marks the content as coming from an input method.
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        ContentInfo contentInfo = (ContentInfo) contentInfoCompat.b;
        builder.setLinkUri(contentInfo.getLinkUri());
        // Below API 25, or when the permission flag is clear, bundle can still be null here.
        builder.setExtras(bundle);

        // performReceiveContent returns whatever the view didn't consume. A null result, meaning
        // the view took all of it, gives true; anything left over gives false so the caller tries
        // the normal commit.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    public void onSessionTokenChanged(final android.support.v4.media.session.n_2 mediaSessionCompat$Token) {
        // object is cast to PttActivity2 whatever the type.
        BaseActivity activity = (PttActivity2) object;
        int flags = PttActivity2.classFlags;
        a_2.k("this$0", activity);
        // The token goes to a CallTask with code 8 that runs later on the activity's main handler,
        // not on the calling thread.
        activity.getMainHandler().post(
                new CallTask(mediaSessionCompat$Token, 8, activity));
    }
}
