package result;

import app.groupchat.ViewState;

/**
 * The state of a list request that succeeded (a contact added to a group); it holds nothing, so
 * one instance serves every success.
 */
public final class ListManagementSuccess extends ViewState {
    public static final ListManagementSuccess INSTANCE = new ListManagementSuccess();

    private ListManagementSuccess() {
    }
}
