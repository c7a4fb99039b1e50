package callbacks;

import app.permission.PermissionItemData;

/**
 * Told which permission row the user tapped; PermissionListAdapter calls it with the row's data.
 */
public interface ItemCallback {
    void invoke(PermissionItemData item);
}
