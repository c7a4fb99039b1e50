/*
 * Holds what the compose screen shows about who a message goes to: the current user id and a
 * toolbar title built from the chosen contacts. The constructor stores the use cases, then reads
 * the user id from the configuration. updateLabel turns a list of contact entries into display
 * names and sets labelData to a title copied from placeholderLabel. That title carries either the
 * names or, with no contacts, the compose_fragment string.
 */
package app.groupchat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.jcommon.Debugger;

import app.messaging3.MessageContactUseCase;
import app.state.CallManager;
import app.state.CallRepository;
import app.state.CoreStateAccessor;
import app.state.GroupActions;

import collections.ListKt;

import java.util.ArrayList;

public final class ComposeViewModel
    extends ViewModel {

    public final GroupActions groupUseCase;
    public final ContactListUseCase contactListUseCase;
    public final MessageContactUseCase messageContactUseCase;
    public final CallRepository messageUseCase;
    public final CoreStateAccessor commonUseCase;
    /** The calls; the compose screen asks whether the call its participants came from is a group call. */
    public final CallManager callUsc;

    /**
     * Set to -1 by the constructor and replaced at its end by the configured user id, or by null
     * when no configuration is available.
     */
    public Integer currentUserId;
    /**
     * Template for every title this class sets; each posted title is a copy of it.
     */
    public final MessToolBarTitle placeholderLabel;
    /**
     * Reused buffer, cleared and refilled on each updateLabel call.
     */
    public final ArrayList<String> messagingNames;
    public final MutableLiveData<MessToolBarTitle> labelData;

    /**
     * Reads userId from the configuration on each call, so calling it again picks up a changed
     * configuration.
     */
    public final void loadCurrentUserId() {
        Debugger.i("CUVM", "onStarted");
        final Configuration config = commonUseCase.getConfiguration();
        currentUserId = config != null
            ? Integer.valueOf(config.userId)
            : null;
    }

    public ComposeViewModel(
        final CoreStateAccessor commonUseCase,
        final GroupActions groupUseCase,
        final ContactListUseCase contactListUseCase,
        final MessageContactUseCase messageContactUseCase,
        final CallRepository messageUseCase,
        final CallManager callUsc
    ) {
        super();
        this.commonUseCase = commonUseCase;
        this.groupUseCase = groupUseCase;
        this.contactListUseCase = contactListUseCase;
        this.messageContactUseCase = messageContactUseCase;
        this.messageUseCase = messageUseCase;
        this.callUsc = callUsc;
        this.currentUserId = -1;
        this.placeholderLabel = new MessToolBarTitle(-1, "");
        this.messagingNames =  new ArrayList<>();
        this.labelData =  new MutableLiveData<>();
        // Runs last, after commonUseCase is assigned, because it reads the configuration through
        // it.
        loadCurrentUserId();
    }

    /**
     * Names come from ParticipantNames.contactDisplayName with false. For contacts named Ann and
     * Bo the title text is "Ann,Bo", for Ann alone it is "Ann", and for an empty list it is the
     * compose_fragment string.
     */
    public final void updateLabel(final ArrayList<ContactList.Entry> messagingContacts) {
        messagingNames.clear();
        for (final ContactList.Entry cl: messagingContacts) {
            this.messagingNames.add(ParticipantNames.contactDisplayName(cl, false));
        }
        if (!this.messagingNames.isEmpty()) {
            final MessToolBarTitle title;
            if (this.messagingNames.size() > 1) {
                title = MessToolBarTitle.copy(this.placeholderLabel, 0,
                    ListKt.joinToString(this.messagingNames, ",", null, null, null, 62), 1);
            }
            else if (this.messagingNames.size() > 0) {
                final Object name = this.messagingNames.get(0);
                title = MessToolBarTitle.copy(this.placeholderLabel, 0, (String)name, 1);
            }
            else {
                title = MessToolBarTitle.copy(this.placeholderLabel, R.string.compose_fragment, null, 2);
            }
            // LiveData.setValue must run on the main thread, so updateLabel must be called there.
            this.labelData.setValue(title);
        }
        else {
            labelData.setValue(MessToolBarTitle.copy(this.placeholderLabel, R.string.compose_fragment, null, 2));
        }
    }

    @Override
    public void onCleared() {
        // Only logs; the use cases are left as they are.
        Debugger.i("CUVM", "onCleared");
    }
}
