package listmanagement;

import com.milalia.eptt.core.webservice.FavoriteRequest;
import task.Task;

/** Marks a group of the user's list as a favorite, or not (setFavorite on "groups"). */
public final class SetGroupActiveTask extends Task {
    public final ListManagementClient client;
    public final int id;
    public final boolean active;

    public SetGroupActiveTask(ListManagementClient client, int id, boolean active) {
        this.client = client;
        this.id = id;
        this.active = active;
    }

    @Override
    public final void run() {
        client.send(new FavoriteRequest("groups", id, active), "setFavorite", ListManagementClient.LIST_CHANGE);
    }
}
