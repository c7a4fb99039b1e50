package app.channellist;

import androidx.annotation.NonNull;

import app.navigation.FragmentItem;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.fragment.InCallScreenFragment;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MainTabsAdapter extends androidx.viewpager2.adapter.FragmentPageAdapter {
    /**
     * a() counts fragments while b() indexes itemIds, so itemIds must hold at least
     * fragments.size() ids or b throws IndexOutOfBoundsException.
     */
    public final ConcurrentHashMap fragments = new ConcurrentHashMap<>();

    /**
     * Runs during field setup while fragments is still empty, so the list starts empty.
     */
    public List<Long> itemIds = createItemIds();

    public long nextItemId;

    public MainTabsAdapter(@NonNull androidx.fragment.app.y_2 tabFragment) {
        super(tabFragment);
        this.n(new androidx.viewpager2.adapter.DataChangeObserver(2, this));

    }

    /**
     * Creates a new map fragment and stores it as the shared instance.
     */
    public static @NonNull
    MapFragment getMapInstance() {
        // Always creates a new MapFragment and replaces MapFragment.instance. Earlier holders keep
        // the old fragment.
        Debugger.v("MF", "instance get was " + MapFragment.instance);
        MapFragment.instance = new MapFragment();
        Debugger.v("MF", "instance get create " + MapFragment.instance);
        return MapFragment.instance;
    }

    @Override
    public final int a() {
        return fragments.size();
    }

    /**
     * @param position the position
     * @return the item id for that position
     */
    @Override
    public final long b(int position) {
        Debugger.i("VPA", "getItemId position req=" + position + " itemId=" + itemIds.get(position));
        return itemIds.get(position);
    }

    @Override
    public final boolean r(long itemId) {
        // Ids no longer in itemIds count as gone.
        return itemIds.contains(itemId);
    }

    /**
     * nextItemId only grows, so ids are never reused. Three tabs get 0, 1, 2, and a later call
     * with three tabs gets 3, 4, 5.
     */
    public final @NonNull
    ArrayList<Long> createItemIds() {
        // One fresh id for each tab fragment
        int count = fragments.size();
        ArrayList<Long> ids = new ArrayList<>(10);
        for (int index = 1; index <= count; index++) {
            ids.add(nextItemId++);
        }
        return ids;
    }

    /**
     * The page at a position is the fragment of the type the tab set holds there. The tab set is
     * keyed by tab id (0 contacts ... 4 recents) and pages follow the ids in order, so a tab left
     * out (no map) moves the later ones down a position.
     */
    @Override
    public final androidx.fragment.app.y_2 createFragment(int position) {
        FragmentItem item = (FragmentItem) new java.util.TreeMap<Object, Object>(fragments).values().toArray()[position];
        Debugger.i("VPA", "createFragment position=" + position + " item=" + item);
        switch (item.fragmentTypeEnumType) {
            case CONTACT_LIST_FRAGMENT:
                return new ContactListFragment();
            case CHANNEL_LIST_FRAGMENT:
                return new ChannelListFragment();
            case GROUP_LIST_FRAGMENT:
                return new GroupListFragment();
            case GROUP_MEMBERS_FRAGMENT:
                return new GroupMembersFragment();
            case MESSAGE_LIST_FRAGMENT:
                return new MessagesListFragment();
            case MAP_FRAGMENT:
                return getMapInstance();
            case RECENT_LIST_FRAGMENT:
                return new RecentsListFragment();
            default:
                return new InCallScreenFragment();
        }
    }

    /** A new tab set gets fresh item ids, so every page is made again for it. */
    public final void refreshTabs() {
        itemIds = createItemIds();
        notifyDataSetChanged();
    }

    /** The map page this adapter made, or null while it has made none. */
    public final MapFragment getMapFragment() {
        for (int i = 0; i < f.size(); i++) {
            if (f.valueAt(i) instanceof MapFragment) {
                return (MapFragment) f.valueAt(i);
            }
        }
        return null;
    }
}
