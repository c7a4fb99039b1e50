/*
 * Routes a view click to a screen or view-holder action chosen by an integer kind, acting on an
 * object supplied at construction. Cases 3 and 4 pass an item's position to a callback held by a
 * list view holder. Cases 5 and 7 open a drawer through a toolbar controller. Cases 8 to 17 run
 * back, pop, playback or orientation steps on particular fragments, and 18 asks a snackbar's
 * session listener to reconnect. Both fields are final, so an instance keeps running the same
 * action on the same object.
 */
package app.touch;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.b0_2;

import app.channellist.AddItemViewHolder;
import app.channellist.ClickableViewHolder;
import app.dpad.ToolbarControllerHolder;

import kotlin.jvm.functions.Function2;

import com.milalia.eptt.android.domain.ApwManager;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.fragment.PlayBackFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import com.milalia.eptt.android.util.SnackBarUtil;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.jcommon.Debugger;

import activity.ActivityListener;

/**
 * One listener class for many views. kind selects the action and the type that target is cast to.
 * A mismatched target throws ClassCastException on click, and an unlisted kind does nothing
 * (ClickActionListenerLib holds the library kinds).
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                AddItemViewHolder holder = (AddItemViewHolder) target;
                Function2 function = holder.callback;
                // The callback is optional and a click with none set is ignored; otherwise it gets
                // the select icon view and the holder's current item index.
                if (function != null) {
                    ImageView ivSelect = holder.binding.ivSelect;
                    function.invoke(ivSelect, holder.getItemIndex());
                }
                break;
            case 4:
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) target;
                Integer integer = clickableViewHolder.getItemIndex();
                // The holder's item index is boxed to an Integer and passed to its listener.
                clickableViewHolder.listener.invoke(integer);
                break;
            case 5:
                DpadActivationFragment dpadActivationFragment = (DpadActivationFragment) target;
                ESChatToolbarController esChatToolbarController = dpadActivationFragment.toolbarController;
                // Passes an empty string where case 7 passes a descriptive one; the boolean
                // argument is true in both.
                esChatToolbarController.openDrawer("", true);
                break;
            case 6:
                DpadInCallScreenFragment dpadInCallScreenFragment = (DpadInCallScreenFragment) target;
                dpadInCallScreenFragment.navigateToCompose();
                break;
            case 7:
                ToolbarControllerHolder toolbarControllerHolder = (ToolbarControllerHolder) target;
                toolbarControllerHolder.toolbarController.openDrawer("custom drawer nav", true);
                break;
            case 8:
                ActFragment actFragment = (ActFragment) target;
                // The result of P() is used only when it is non-null; a null result is logged
                // under the BF tag and no pop happens.
                b0_2 fm = actFragment.P();
                if (fm != null) {
                    FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(fm, false, 3);
                }
                if (fm == null) {
                    Debugger.w("BF", "popFragmentAndNavBack skip");
                }
                break;
            case 9:
                AddContactToGroupFragment fragment = (AddContactToGroupFragment) target;
                PttViewModelUseCase pttViewModelUseCase = fragment.pttVmUseCaseImpl;
                // Marks the fragment popped before it turns off orientation tracking; case 10 does
                // the same two steps in the reverse order, after logging.
                pttViewModelUseCase.setFragmentPopped();
                fragment.getOrientationManager().setActive(false);
                break;
            case 10:
                CreateGroupFragment createGroupFragment = (CreateGroupFragment) target;
                Debugger.i("CGFRAG", "setupToolbar setNavigationOnClickListener");
                createGroupFragment.getOrientationManager().setActive(false);
                PttViewModelUseCase pttViewModelUseCase2 = createGroupFragment.pttVmUseCaseImpl;
                pttViewModelUseCase2.setFragmentPopped();
                break;
            case 11:
                LegalNoticesFragment legalNoticesFragment = (LegalNoticesFragment) target;
                // Same pop as case 8, but a null result is skipped without logging.
                b0_2 fm2 = legalNoticesFragment.P();
                if (fm2 != null) {
                    FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(fm2, false, 3);
                }
                break;
            case 12:
                MessageComposeFragment messageComposeFragment = (MessageComposeFragment) target;
                messageComposeFragment.back();
                break;
            case 13:
                PermissionFragment permissionFragment = (PermissionFragment) target;
                permissionFragment.goBack("navigationOnClickListener", true);
                break;
            case 14:
                PermissionListFragment permissionListFragment = (PermissionListFragment) target;
                permissionListFragment.goBack();
                break;
            case 15:
                PlayBackFragment playBackFragment = (PlayBackFragment) target;
                playBackFragment.stopPlayback(true);
                break;
            case 16:
                TabFragment tabFragment = (TabFragment) target;
                // The audio path icon sits in the drawer header: the drawer closes (the tab screen's
                // back-press state, as its back callback sets it) before the widget shows.
                tabFragment.getSharedViewModel().backPressState.setValue(false);
                // The refresh runs after the back-press state has been cleared.
                ApwManager apwManager = tabFragment.apwManager;
                apwManager.refresh();
                break;
            case 17:
                ViewImageFragment viewImageFragment = (ViewImageFragment) target;
                // Only orientation tracking is switched off here; unlike cases 9 and 10, nothing
                // is marked popped.
                viewImageFragment.getOrientationManager().setActive(false);
                break;
            case 18:
                SnackBarUtil snackBarUtil = (SnackBarUtil) target;
                ActivityListener sessionActivityListener = snackBarUtil.session;
                // When the snackbar has no session the click does nothing.
                if (sessionActivityListener != null) {
                    sessionActivityListener.reconnect();
                }
                break;
        }
    }
}
