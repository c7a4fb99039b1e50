/*
 * Keeps at most one fragment from the adapter's map resumed: the one for the pager's current item.
 * It also tracks the id it last resumed. updateCurrentPage reads viewPager, so that field must be
 * set before any call. It returns early until the pager is idle and holds a page whose fragment is
 * present and passes e0.
 */
package androidx.viewpager2.adapter;

import android.view.ViewParent;

import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.collection.LongSparseArray;

public final class MaxLifecycleEnforcer {
  public final FragmentPageAdapter adapter;

  public ViewPager2 viewPager;
  public PageChangeCallback callbackDispatcher;
  public DataChangeObserver dataObserver;
  public LifecycleEventObserver lifecycleObserver;

  /**
   * NO_ID ensures the first eligible update always proceeds. The field changes only once a
   * fragment is found and passes e0.
   */
  public long lastItemId = RecyclerView.NO_ID;

  public MaxLifecycleEnforcer(FragmentPageAdapter adapter) {
    this.adapter = adapter;
  }

  public static ViewPager2 getViewPager(RecyclerView recyclerView) {
    ViewParent parent = recyclerView.getParent();
    if (parent instanceof ViewPager2) {
      return (ViewPager2) parent;
    }
    // This throws when the RecyclerView's direct parent is not a ViewPager2.
    throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
  }

  /**
   * Caps every added fragment except the current page's at STARTED, resumes the current page's
   * fragment and gives only that one the hint flag, invalidating the options menu where it changes.
   */
  public final void updateCurrentPage(boolean isDatasetChange) {
    // Check if an update should be ignored
    if (adapter.e.P())
      return;
    // Updates are skipped while the pager is dragging or settling. The scroll-state callback calls
    // again on each state change, so the final page is handled once the pager is idle.
    if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE)
      return;
    LongSparseArray<y_2> fragments = adapter.f;
    if (fragments.size() == 0 || adapter.a() == 0)
      return;
    int currentItem = viewPager.getCurrentItem();
    // Guards against a current item left past the end after items were removed.
    if (currentItem >= adapter.a())
      return;

    long currentItemId = adapter.b(currentItem);
    // With the same page and no data change there is nothing to do. Dataset changes pass true to
    // re-apply states.
    if (currentItemId == lastItemId && !isDatasetChange) {
      return;
    }
    y_2 currentItemFragment = fragments.get(currentItemId, null);
    // A missing fragment, or one failing e0, stops the update with lastItemId unchanged, so a
    // later call retries.
    if (currentItemFragment == null || !currentItemFragment.e0()) {
      return;
    }
    lastItemId = currentItemId;

    s0_2 fm = adapter.e;
    // One transaction collects every max-state change, and k is called only when tx.c is
    // non-empty. For example, with keys 10, 11 and 12 and a current id of 11, fragments 10 and 12
    // are capped at STARTED with menus hidden, and 11 is resumed with its menu shown.
    androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(fm);

    y_2 toResume = null;
    for (int ix = 0; ix < fragments.size(); ix++) {
      long key = fragments.keyAt(ix);
      y_2 currentFragment = fragments.valueAt(ix);
      if (!currentFragment.e0()) {
        continue;
      }
      if (key != lastItemId) {
        tx.n(currentFragment, Lifecycle.State.STARTED);
      } else {
        toResume = currentFragment;
      }
      boolean isHint =
          key == lastItemId;
      if (currentFragment.isMenuVisible() != isHint) {
        currentFragment.setMenuVisibility(isHint);
      }
    }
    // RESUMED is queued last, after the other pages have been capped.
    if (toResume != null) {
      tx.n(toResume, Lifecycle.State.RESUMED);
    }
    if (!tx.c.isEmpty()) {
      tx.k();
    }
  }
}
