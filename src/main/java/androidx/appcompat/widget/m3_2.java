package androidx.appcompat.widget;

/**
 * The app's search box listener: the library's SearchView.OnQueryTextListener, where b handles a
 * submitted query and a a changed one.
 */
public interface m3_2 extends SearchView.OnQueryTextListener {

    /** Handles a submitted query; true when it was handled. */
    boolean b(String query);

    /** Handles the text as it changes. */
    void a(String newText);

    @Override
    default boolean onQueryTextSubmit(String query) {
        return b(query);
    }

    /** The change is always handled by a. */
    @Override
    default boolean onQueryTextChange(String newText) {
        a(newText);
        return true;
    }
}
