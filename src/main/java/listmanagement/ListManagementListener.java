package listmanagement;

import com.milalia.eptt.core.common.ListManagementResponse;

/**
 * Receives the list-management client's answers: an error code with its message, the result of a
 * list change, and the entries a search found. ListManagementCallbacks relays them to the screens.
 */
public interface ListManagementListener {
    void onListManagementError(int code, String message);

    void onListManagementResult(int result);

    void onSearchResults(int result, int responseType, ListManagementResponse.LmEntry[] searchEntries);
}
