/*
 * Static helpers that drive an activity's support fragment manager: they open screens, inspect and
 * pop the back stack, register back-press callbacks and show toasts. Each show method first looks
 * at the fragment now in R.id.fragmentContainer. It reuses that fragment if it is already of the
 * wanted type and not detached, and otherwise creates a new one. The chosen fragment then goes to
 * showFragment, replace or addAndAddToBackstack. Those three and add each build an action object
 * and pass it, with the manager, to a_2.commit, which carries out the transaction. Pops and toasts
 * first check the manager's saved state or the activity lifecycle, and log through Debugger
 * instead of acting when the check fails.
 */
package com.milalia.eptt.android.util.ext;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.fragment.AboutFragment;
import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.fragment.PlayBackFragment;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import com.milalia.eptt.jcommon.Debugger;

import java.util.List;
import java.util.Objects;

/**
 * Abstract, with only static methods and no fields, so it keeps no state of its own; every method
 * takes the activity or context it works on as an argument.
 */
public abstract class FragmentActivityExtKt {
    /**
     * The transaction itself is built by AddFragmentAction from baseFragment and tag.
     * This method only hands that object over together with the support fragment manager.
     */
    public static final void add(FragmentActivity fragmentActivity, BaseFragment baseFragment, String tag) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        com.google.gson.internal.bind.a_2.commit(supportFragmentManager, new AddFragmentAction(baseFragment, tag));
    }

    /**
     * The container is fixed to R.id.fragmentContainer, so callers of showFragment cannot choose
     * where the fragment goes; any Fragment subclass is accepted.
     */
    public static void showFragment(FragmentActivity fragmentActivity, Fragment fragment, String tag) {
        addAndAddToBackstack(R.id.fragmentContainer, fragment, fragmentActivity, tag);
    }

    /**
     * Same reuse rule as the other show methods. If an AboutFragment is already in the main
     * container, that same instance is passed on again; otherwise a new one is made.
     */
    public static final void showAbout(FragmentActivity fragmentActivity) {
        AboutFragment aboutFragment;
        // findFragmentById returns the fragment now shown in the container, or null when the
        // container is empty.
        Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // A fragment of any other type is discarded. For example, with PermissionFragment on
            // screen the result is a fresh AboutFragment.
            if (!(existingFragment instanceof AboutFragment))
                existingFragment = null;
            aboutFragment = (AboutFragment) existingFragment;
        } else {
            aboutFragment = null;
        }
        if (aboutFragment == null) {
            aboutFragment = new AboutFragment();
        }
        // Tag "about" is the name that isFragmentShown and isTopBackStackEntry must be given to
        // find this screen.
        showFragment(fragmentActivity, aboutFragment, "about");
    }

    /**
     * Unlike the other show methods, this one commits through replace rather than an add, so the
     * fragment must be a BaseFragment.
     */
    public static final void showActivation(FragmentActivity fragmentActivity) {
        ActivationFragment activationFragment = null;
        Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // The ternary does the same type check as the if-statements elsewhere: a
            // non-ActivationFragment becomes null, which leads to a new instance below.
            activationFragment = (ActivationFragment) (!(existingFragment instanceof ActivationFragment)
                            ? null
                            : existingFragment);
        }
        if (activationFragment == null) {
            activationFragment = new ActivationFragment();
        }
        replace(fragmentActivity, activationFragment, "activation");
    }

    /**
     * containerId decides where the fragment is added, but the reuse check still reads
     * R.id.fragmentContainer. An instance found there is passed on to containerId.
     */
    public static final void showAddContactToGroup(BaseActivity baseActivity, int containerId) {
        AddContactToGroupFragment addContactToGroupFragment;
        Fragment currentFragment =
                baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment =
                    baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof AddContactToGroupFragment))
                existingFragment = null;
            addContactToGroupFragment = (AddContactToGroupFragment) existingFragment;
        } else {
            addContactToGroupFragment = null;
        }
        if (addContactToGroupFragment == null) {
            addContactToGroupFragment = new AddContactToGroupFragment();
        }

        addAndAddToBackstack(containerId, addContactToGroupFragment, baseActivity, "add contact to group");
    }

    public static final void showMessageCompose(BaseActivity baseActivity, int containerId) {
        MessageComposeFragment messageComposeFragment;
        // An existing compose fragment is only reused when it lives in the main container
        if (containerId == R.id.fragmentContainer) {
            Fragment currentFragment =
                    baseActivity.getSupportFragmentManager().findFragmentById(containerId);
            if (currentFragment != null && !currentFragment.isDetached()) {
                Fragment existingFragment =
                        baseActivity.getSupportFragmentManager().findFragmentById(containerId);
                if (!(existingFragment instanceof MessageComposeFragment))
                    existingFragment = null;
                messageComposeFragment = (MessageComposeFragment) existingFragment;
            } else {
                messageComposeFragment = null;
            }
            if (!(messageComposeFragment instanceof MessageComposeFragment))
                messageComposeFragment = null;
        } else {
            // For any container other than the main one, each call makes a new
            // MessageComposeFragment.
            messageComposeFragment = null;
        }
        if (messageComposeFragment == null) {
            messageComposeFragment = new MessageComposeFragment();
        }

        addAndAddToBackstack(containerId, messageComposeFragment, baseActivity, "compose");
    }

    /**
     * Same reuse rule as showAddContactToGroup: the lookup reads the main container, and the add
     * goes to containerId.
     */
    public static final void showCreateGroup(BaseActivity baseActivity, int containerId) {
        CreateGroupFragment createGroupFragment;
        Fragment currentFragment =
                baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment =
                    baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof CreateGroupFragment))
                existingFragment = null;
            createGroupFragment = (CreateGroupFragment) existingFragment;
        } else {
            createGroupFragment = null;
        }
        if (createGroupFragment == null) {
            createGroupFragment = new CreateGroupFragment();
        }

        addAndAddToBackstack(containerId, createGroupFragment, baseActivity, "create group");
    }

    /**
     * Reuses an EmailSupportFragment already in the main container, else creates one, then opens
     * it through showFragment.
     */
    public static final void showEmailSupport(FragmentActivity fragmentActivity) {
        EmailSupportFragment emailSupportFragment;
        Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof EmailSupportFragment))
                existingFragment = null;
            emailSupportFragment = (EmailSupportFragment) existingFragment;
        } else {
            emailSupportFragment = null;
        }
        if (emailSupportFragment == null) {
            emailSupportFragment = new EmailSupportFragment();
        }

        showFragment(fragmentActivity, emailSupportFragment, "email_support");
    }

    /**
     * Reuses a PTTButtonSettingFragment already in the main container, else creates one, then
     * opens it in that container.
     */
    public static final void showPttButtonSetting(FragmentActivity fragmentActivity) {
        PTTButtonSettingFragment pttButtonSettingFragment;
        Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof PTTButtonSettingFragment))
                existingFragment = null;
            pttButtonSettingFragment = (PTTButtonSettingFragment) existingFragment;
        } else {
            pttButtonSettingFragment = null;
        }
        if (pttButtonSettingFragment == null) {
            pttButtonSettingFragment = new PTTButtonSettingFragment();
        }

        // The tag is "bluetooth_fragment", not a name derived from the class, so tag lookups for
        // this screen must use that string.
        showFragment(fragmentActivity, pttButtonSettingFragment, "bluetooth_fragment");
    }

    /**
     * Reuses a PermissionFragment already in the main container, else creates one, then opens it
     * through showFragment.
     */
    public static final void showPermission(FragmentActivity fragmentActivity) {
        PermissionFragment permissionFragment;
        Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof PermissionFragment))
                existingFragment = null;
            permissionFragment = (PermissionFragment) existingFragment;
        } else {
            permissionFragment = null;
        }
        if (permissionFragment == null) {
            permissionFragment = new PermissionFragment();
        }

        // Tag "permission" differs by one letter from showPermissionList's "permissions". Tag
        // comparisons in this class are exact, so the two screens stay apart.
        showFragment(fragmentActivity, permissionFragment, "permission");
    }

    /**
     * Reuses a PermissionListFragment already in the main container, else creates one, then opens
     * it through showFragment.
     */
    public static final void showPermissionList(FragmentActivity fragmentActivity) {
        PermissionListFragment permissionListFragment;
        Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof PermissionListFragment))
                existingFragment = null;
            permissionListFragment = (PermissionListFragment) existingFragment;
        } else {
            permissionListFragment = null;
        }
        if (permissionListFragment == null) {
            permissionListFragment = new PermissionListFragment();
        }

        showFragment(fragmentActivity, permissionListFragment, "permissions");
    }

    /**
     * The reuse check reads R.id.fragmentContainer, while the fragment is added to containerId
     * with tag "playback".
     */
    public static final void showPlayback(BaseActivity baseActivity, int containerId) {
        PlayBackFragment playBackFragment;
        Fragment currentFragment =
                baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment =
                    baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof PlayBackFragment))
                existingFragment = null;
            playBackFragment = (PlayBackFragment) existingFragment;
        } else {
            playBackFragment = null;
        }
        if (playBackFragment == null) {
            playBackFragment = new PlayBackFragment();
        }

        addAndAddToBackstack(containerId, playBackFragment, baseActivity, "playback");
    }

    /**
     * The reuse check reads R.id.fragmentContainer, while the fragment is added to containerId
     * with tag "view_image".
     */
    public static final void showViewImage(BaseActivity baseActivity, int containerId) {
        ViewImageFragment viewImageFragment;
        Fragment currentFragment =
                baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null && !currentFragment.isDetached()) {
            Fragment existingFragment =
                    baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (!(existingFragment instanceof ViewImageFragment))
                existingFragment = null;
            viewImageFragment = (ViewImageFragment) existingFragment;
        } else {
            viewImageFragment = null;
        }
        if (viewImageFragment == null) {
            viewImageFragment = new ViewImageFragment();
        }

        addAndAddToBackstack(containerId, viewImageFragment, baseActivity, "view_image");
    }

    /**
     * Returns null in two cases: when the back stack is empty, or when the manager lists no
     * fragments.
     */
    public static final Fragment getTopFragment(
                              FragmentActivity fragmentActivity) {
        // With no back stack entries the result is null even if the manager holds fragments.
        if (fragmentActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            List<Fragment> fragments = fragmentActivity.getSupportFragmentManager().getFragments();
            // The last element of getFragments is taken as the top fragment; size() - 1 is only
            // evaluated after the empty check.
            return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
        }
        return null;
    }

    /**
     * Compares the name of the newest back stack entry with tag. For example, with entries "about"
     * then "compose", only "compose" gives true.
     */
    public static final boolean isTopBackStackEntry(FragmentActivity fragmentActivity,
                                                                            String tag) {
        // The count check comes first so that getBackStackEntryAt(count - 1) is never called with
        // -1. Objects.equals makes a null tag match an entry whose name is null.
        return fragmentActivity.getSupportFragmentManager().getBackStackEntryCount() > 0
                && Objects.equals(((FragmentManager.BackStackEntry)
                                fragmentActivity
                                        .getSupportFragmentManager()
                                        .getBackStackEntryAt(
                                                fragmentActivity
                                                                .getSupportFragmentManager()
                                                                .getBackStackEntryCount()
                                                        - 1))
                                .getName(),
                        tag);
    }

    /**
     * Whether the fragment added under tag is on screen: added and not hidden. A fragment popped
     * off the back stack, or never added, gives false.
     */
    public static final boolean isFragmentShown(FragmentActivity fragmentActivity, String tag) {
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /**
     * Empties the whole back stack in one call.
     */
    public static final void clearBackStack(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is enqueued, so the
        // entries are still present when this method returns.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Optionally updates the tab navigation of the host activity, then pops the top back stack
     * entry.
     */
    public static final void popFragmentAndNavBack(FragmentActivity fragmentActivity, boolean enableTabNavigation,
                                                   boolean updateTabNavigation) {
        if (updateTabNavigation) {
            // Tab navigation is only touched when updateTabNavigation is true and the activity is
            // a PttActivity2; any other activity skips straight to the pop.
            PttActivity2 pttActivity2 = (PttActivity2) (!(fragmentActivity instanceof PttActivity2) ? null : fragmentActivity);
            if (pttActivity2 != null) {
                // setOffTabNavigation takes the opposite sense: enableTabNavigation true passes
                // false, which turns tab navigation on.
                pttActivity2.setOffTabNavigation(!enableTabNavigation);
            }
        }
        // A pop throws IllegalStateException after onSaveInstanceState, so the pop is skipped and
        // only logged in that state. It is enqueued: screens pop themselves from their lifecycle
        // callbacks (PermissionFragment.onResume), while the manager is executing transactions.
        if (!fragmentActivity.getSupportFragmentManager().isStateSaved()) {
            fragmentActivity.getSupportFragmentManager().popBackStack();
        } else {
            // Both flags are logged so a skipped pop can be matched to its caller's arguments.
            Debugger.w("FRGACTEXT", "popFragmentAndNavBack skip " + enableTabNavigation + " " + updateTabNavigation);
        }
    }

    // Bit 0 of the mask forces enableTabNavigation to false, bit 1 turns on the tab navigation update
    public static void popFragmentAndNavBackWithDefaults(FragmentActivity fragmentActivity, boolean enableTabNavigation,
                                                         int defaultsMask) {
        // Example: with mask 3 and enableTabNavigation true, the call becomes
        // popFragmentAndNavBack(activity, false, true). With mask 0 it becomes (activity, true,
        // false), and the tab state is left unchanged.
        popFragmentAndNavBack(fragmentActivity, (defaultsMask & 1) != 0 ? false : enableTabNavigation,
                (defaultsMask & 2) != 0);
    }

    /**
     * Registers backPress on the activity's dispatcher, tied to the lifecycle of frag.
     */
    public static final void addOnBackPressedCallback(FragmentActivity fragmentActivity, Fragment frag,
                                                      OnBackPressedCallback backPress) {
        // With a LifecycleOwner, the dispatcher only runs the callback while frag is at least
        // started and removes it when frag is destroyed, so callers need not unregister it.
        fragmentActivity.getOnBackPressedDispatcher().addCallback(frag, backPress);
    }

    public static final void replace(FragmentActivity fragmentActivity, BaseFragment baseFragment,
                                                                             String tag) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // The transaction is built by ReplaceFragmentAction from baseFragment and tag,
        // in the same way as add.
        com.google.gson.internal.bind.a_2.commit(supportFragmentManager, new ReplaceFragmentAction(baseFragment, tag));
    }

    /**
     * duration comes first here but last in showToastWhenStarted. It is passed straight to
     * Toast.makeText, so it must be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static final void showToast(int duration, Context context, String message) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Shows the toast only while the activity is visible; otherwise it logs the current state
     * instead.
     */
    public static final void showToastWhenStarted(FragmentActivity fragmentActivity, String message, int duration) {
        // isAtLeast(STARTED) holds for STARTED and RESUMED. In INITIALIZED, CREATED or DESTROYED
        // the toast is dropped.
        if (fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The arguments are reordered here because showToast takes duration first.
            showToast(duration, fragmentActivity, message);
        } else {
            Debugger.w("FRGACTEXT", "showToastWhenStarted don't show toast activity lifecycle = " + fragmentActivity.getLifecycle().getCurrentState());
        }
    }

    /**
     * Shared by showFragment and the show methods that take a container id. Unlike add and
     * replace, it accepts any Fragment, not only a BaseFragment.
     */
    public static final void addAndAddToBackstack(int containerId, Fragment fragment, FragmentActivity fragmentActivity, String tag) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // The transaction is built by AddAndAddToBackstackAction from all four
        // arguments. containerId decides where the fragment goes.
        com.google.gson.internal.bind.a_2.commit(supportFragmentManager, new AddAndAddToBackstackAction(containerId, fragment, fragmentActivity, tag));
    }
}
