/*
 * ListViewType subtype with one shared INSTANCE, used for divider rows.
 */
package app.channellist;

public final class DividerViewType extends ListViewType {
	public static final DividerViewType INSTANCE = new DividerViewType();
}
