package listmanagement;

import com.milalia.eptt.core.webservice.SearchUsersRequest;
import task.Task;

/**
 * Searches the directory for users whose names hold the text (searchUsers); the page found goes
 * to the callbacks' onSearchResults. forGroup is set when the search picks members for a group
 * rather than filtering the contact list; both ask the same search.
 */
public final class SendGroupNoticeTask extends Task {
    public final ListManagementClient client;
    public final boolean forGroup;
    public final String text;

    public SendGroupNoticeTask(ListManagementClient client, boolean forGroup, String text) {
        this.client = client;
        this.forGroup = forGroup;
        this.text = text;
    }

    @Override
    public final void run() {
        client.send(new SearchUsersRequest(text), forGroup ? "searchUsers for group" : "searchUsers", ListManagementClient.SEARCH);
    }
}
