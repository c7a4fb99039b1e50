/*
 * ListViewType subtype with one shared INSTANCE, used for search rows.
 */
package app.channellist;

public final class SearchViewType extends ListViewType {
	public static final SearchViewType INSTANCE = new SearchViewType();
}
