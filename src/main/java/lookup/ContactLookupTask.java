package lookup;

import com.milalia.eptt.core.webservice.ListManagementRequest;
import listmanagement.ListManagementClient;
import task.Task;

import java.util.ArrayList;

/**
 * Asks the list-management service for the names of call participants that are in none of the
 * user's lists (getContactInfo with their user ids). The reply, under the CONTACT_INFO state, gives
 * the active calls' "UID:<id>" participants their names in CallbackAdapter.
 */
public final class ContactLookupTask extends Task {
    /** The transaction state of a contact info lookup. */
    public static final int CONTACT_INFO = 4098;

    public final ListManagementClient client;
    public final ArrayList<Integer> userIds;
    /** The invite's lookup context, as the call handed it on. */
    public final byte[] context;

    public ContactLookupTask(ListManagementClient client, ArrayList<Integer> userIds, byte[] context) {
        this.client = client;
        this.userIds = userIds;
        this.context = context;
    }

    @Override
    public final void run() {
        int[] ids = new int[userIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = userIds.get(i);
        }
        client.send(new ListManagementRequest("getContactInfo", null, null, ids), "getContactInfo", CONTACT_INFO);
    }
}
