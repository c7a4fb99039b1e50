/*
 * Holds six collaborators fixed at construction and routes UI requests through them. Permission
 * requests become queued permission checks, and authentication changes dismiss dialogs by tag.
 * Intent data naming a group or users becomes a group call, an ad-hoc call or both. Nothing is
 * cached between calls; each method reads what it needs from the use cases when invoked.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.MessageReceiver;
import com.milalia.eptt.jcommon.Debugger;
import app.state.CallManager;
import app.state.CheckPermission;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import intents.IntentMessageData;

import java.util.ArrayList;
import java.util.List;

public final class PermissionDialogController
{
    public final DialogFactory dialogFactory;
    public final CoreStateAccessor commonUseCase;
    public final CallManager callManagerUseCase;
    public final GroupActions groupListUseCase;
    public final ContactListUseCase contactListUseCase;
    public final PermissionQueueUseCase permissionQueueUseCase;

    public PermissionDialogController(DialogFactory dialogFactory, CoreStateAccessor commonUsc, CallManager callMngUsc, GroupActions groupListUseCase, ContactListUseCase contactListUseCase, PermissionQueueUseCase permissionQueueUseCase) {
        com.google.gson.internal.bind.a_2.k("dialogFactory", dialogFactory);
        com.google.gson.internal.bind.a_2.k("commonUsc", commonUsc);
        com.google.gson.internal.bind.a_2.k("callMngUsc", callMngUsc);
        com.google.gson.internal.bind.a_2.k("groupListUseCase", groupListUseCase);
        com.google.gson.internal.bind.a_2.k("contactListUseCase", contactListUseCase);
        com.google.gson.internal.bind.a_2.k("permissionQueueUseCase", permissionQueueUseCase);
        this.dialogFactory = dialogFactory;
        this.commonUseCase = commonUsc;
        this.callManagerUseCase = callMngUsc;
        this.groupListUseCase = groupListUseCase;
        this.contactListUseCase = contactListUseCase;
        this.permissionQueueUseCase = permissionQueueUseCase;
    }

    /**
     * Only reqCode and reqString reach the log. The queued check is always
     * PermissionIdEnum.RECORD_AUDIO_BG with the given context, whatever was asked for. Example: rc
     * 7 with {"a","b"} logs "permissionIntent rc=7 perms=[a, b]", and a null array logs
     * "perms=null".
     */
    public final void requestPermissionIntent(String[] reqString, int reqCode, Context arg, LifecycleCoroutineScope uiScope) {
        com.google.gson.internal.bind.a_2.k("uiScope", uiScope);
        String msg = "permissionIntent rc=" + reqCode + " perms=";
        ArrayList<String> perms;
        if (reqString != null) {
            // Copying into an ArrayList gives the log a bracketed list of the permissions, where a
            // raw array's toString would print only its type and hash.
            perms = new ArrayList<>(reqString.length);
            for (String perm : reqString) {
                perms.add(perm);
            }
        } else {
            perms = null;
        }

        Debugger.i("IUC", msg + perms);
        CheckPermission permissionCheck = new CheckPermission(arg, PermissionIdEnum.RECORD_AUDIO_BG);
        // getClass() only forces a NullPointerException if the field were null; handleInput itself
        // is static and is not invoked on the instance.
        this.permissionQueueUseCase.getClass();
        PermissionQueueUseCase.handleInput(permissionCheck, uiScope);
    }

    /**
     * The three sign-in related tags are always dismissed; resetCreds true also dismisses the
     * three failure and trust dialogs.
     */
    public final void showAuthDialogs(boolean resetCreds) {
        this.dialogFactory.dismissDialogs(new String[]{"REACTIVATE_DIALOG", "SIGNING_IN", "SIGNING_OUT"});
        if(resetCreds) {
            this.dialogFactory.dismissDialogs(new String[]{"AUTH_FAILURE_DIALOG", "DEVICE_UNTRUSTED_DIALOG", "SERVER_UNTRUSTED_DIALOG"});
        }

    }

    /**
     * True when the state read through commonUseCase equals 1; otherwise it falls back to
     * getCoreState(-1) and is true only if that returns 0.
     */
    public final boolean isCallManagerReady() {
        return CoreStateAccessor.getCoreStateOrDefault(commonUseCase) == 1 || CoreStateAccessor.getCoreState(-1) == 0;
    }

    /**
     * A group and a user list in the same data can both fire, the group call first and then the
     * ad-hoc call.
     */
    public final void handleIntentData(IntentMessageData data) {
        com.google.gson.internal.bind.a_2.k("data", data);
        CallManager callManager = this.callManagerUseCase;
        MessageReceiver group = data.group;
        if(group != null) {
            int uid = group.uid;
            this.groupListUseCase.getClass();
            // A gid with no matching group entry is skipped without error, and no group call is
            // started.
            GroupList.Entry groupEntry = GroupActions.getGroupByGid(uid);
            if(groupEntry != null) {
                callManager.getClass();
                CallManager.originateGroupCall(groupEntry, "intent start");
            }
        }

        Iterable users = data.users;
        List<ContactList.Entry> contacts;
        if(users != null) {
            contacts = new ArrayList<>();
            // Null users and users whose uid matches no contact are dropped, so for users [u1,
            // null, u3] with u3 unknown the ad-hoc call gets a single entry.
            for (MessageReceiver user : (Iterable<MessageReceiver>) users) {
                ContactList.Entry contact = null;
                if(user != null) {
                    contact = this.contactListUseCase.getContactEntry(user.uid);
                }

                if(contact != null) {
                    contacts.add(contact);
                }
            }
        } else {
            contacts = null;
        }

        // An ad-hoc call is only started when at least one known contact was found.
        if(contacts != null && !contacts.isEmpty()) {
            ContactList.Entry[] entries = contacts.toArray(new ContactList.Entry[0]);
            callManager.getClass();
            CallManager.originateAdhocCall(entries);
        }
    }
}
