/*
 * Android ViewModel that holds four collaborators passed in by its creator: a call manager, a core
 * state accessor, a contact list use case and a dialog factory. Its only logic looks up a contact
 * entry from a nullable id.
 */
package app.map.state;

import androidx.lifecycle.ViewModel;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.core.common.ContactList;

import app.state.CallManager;
import app.state.CoreStateAccessor;

public final class ContactsViewModel extends ViewModel {
    public final CallManager callManager;
    public final CoreStateAccessor commonUseCase;
    public final ContactListUseCase contactListUseCase;
    public final DialogFactory dialogFactory;

    public ContactsViewModel(CallManager callManager, CoreStateAccessor commonUseCase, ContactListUseCase contactListUseCase, DialogFactory dialogFactory) {
        super();
        this.callManager = callManager;
        this.commonUseCase = commonUseCase;
        this.contactListUseCase = contactListUseCase;
        this.dialogFactory = dialogFactory;
    }

    /**
     * A null id returns null at once without calling the use case. Otherwise the boxed id is
     * unboxed and passed to contactListUseCase, whose result is returned unchanged.
     */
    public final ContactList.Entry getContactEntry(Integer entryId) {
        if (entryId == null) {
            return null;
        }
        return this.contactListUseCase.getContactEntry(entryId.intValue());
    }
}
