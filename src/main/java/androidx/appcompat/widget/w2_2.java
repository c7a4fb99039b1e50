package androidx.appcompat.widget;

/**
 * The app's popup menu item listener: the library's PopupMenu.OnMenuItemClickListener under the
 * name the app's presenters implement.
 */
public interface w2_2 extends PopupMenu.OnMenuItemClickListener {
}
