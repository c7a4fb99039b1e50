/*
 * Restorable error state holding the code that GroupMemberListCollector derives from a nonzero
 * list management result.
 */
package app.groupchat;

public final class ListManagementFailure extends RestorableErrorState {
    public final int errorCode;

    public ListManagementFailure(final int errorCode) {
        super();
        this.errorCode = errorCode;
    }
}
