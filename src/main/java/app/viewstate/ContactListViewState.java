package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class ContactListViewState extends ViewState {
    /**
     * Has priority 0 in both priority maps.
     */
    public static final ContactListViewState INSTANCE = new ContactListViewState();
    public ContactListViewState() {
        super("ContactListViewState", true, false, 4, null);
    }
}
