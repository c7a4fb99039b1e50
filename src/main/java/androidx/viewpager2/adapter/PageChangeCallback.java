/*
 * Routes ViewPager2 page events by kind, casting target at dispatch time, so target must match
 * kind. Kind 1 fans each event out in list order. Kind 2 runs initPage, in partial form while
 * scrolling and in full on selection. The no-argument constructor makes a kind 1 dispatcher over
 * an empty list, so events go nowhere until that list holds callbacks.
 */
package androidx.viewpager2.adapter;

import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
import ui.tab.RightPanelContract;

/**
 * Page change callback whose behaviour depends on {@code kind}: 0 updates the fragment
 * lifecycles of an {@link MaxLifecycleEnforcer}, 1 forwards every event to a list of callbacks and
 * 2 initialises the pages of a {@link TabFragment}.
 */
public final class PageChangeCallback extends OnPageChangeCallback {
  /**
   * Each branch casts target to the type its kind expects, and a mismatch throws
   * ClassCastException.
   */
  public final int kind;
  public final Object target;

  public PageChangeCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onPageScrollStateChanged(int position) {
    // Kind 2 ignores state changes. Kind 0 rechecks the page here, which matters once the state
    // becomes idle because updateCurrentPage returns early otherwise.
    switch(kind) {
      case 0: {
        ((MaxLifecycleEnforcer)target).updateCurrentPage(false);
        break;
      }
      case 1: {
        // Forward the event to every callback in the list
        List<OnPageChangeCallback> callbacks = (List<OnPageChangeCallback>)target;
        // The for-each iterator of an ArrayList is fail-fast, so adding or removing callbacks
        // mid-dispatch may raise ConcurrentModificationException. That exception is rethrown as
        // IllegalStateException with the original as cause.
        try {
          for (OnPageChangeCallback callback : callbacks) {
            callback.onPageScrollStateChanged(position);
          }
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void onPageScrolled(int arg0, float arg1, int arg2) {
    // Kind 0 ignores scroll offsets. Kind 2 treats each scroll frame as a partial init of page
    // arg0.
    switch(kind) {
      case 1: {
        // Forward the event to every callback in the list
        List<OnPageChangeCallback> callbacks = (List<OnPageChangeCallback>)target;
        try {
          for (OnPageChangeCallback callback : callbacks) {
            callback.onPageScrolled(arg0, arg1, arg2);
          }
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
        break;
      }
      case 2: {
        initPage(arg0, false);
        break;
      } default:
        break;
    }
  }

  @Override
  public final void onPageSelected(int position) {
    switch (kind) {
      case 0: {
        // Deliver page selection events to fragments
        ((MaxLifecycleEnforcer) target).updateCurrentPage(false);
        break;
      }
      case 1: {
        // Forward the event to every callback in the list
        List<OnPageChangeCallback> callbacks = (List<OnPageChangeCallback>) target;
        try {
          for (OnPageChangeCallback callback : callbacks) {
            callback.onPageSelected(position);
          }
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
        break;
      }
      // Kind 2 ends up here and runs the full init for the selected page.
      default:
        initPage(position, true);
    }
  }

  /**
   * A partial init (isSettled false) only refreshes the options menu, and only in landscape. A
   * settled init always refreshes the menu, then calls onPageSettled, then shows the right panel.
   * For example, onPageScrolled(2, 0.5f, 300) in portrait only logs.
   */
  public final void initPage(int pos, boolean isSettled) {
    Debugger.i("TABFRG", "initPage pos=" + pos + " fullInit=" + isSettled);

    if (isSettled || ((TabFragment) target).getOrientationManager().isLandscape()) {
      final BaseFragment f = (TabFragment) target;
      f.refreshOptionsMenu();
    }

    if (isSettled) {
      TabFragment f = (TabFragment) target;
      f.onPageSettled();

      // The right panel is shown only after onPageSettled has run for the settled page.
      RightPanelContract.showRightFragment(f.getOrientationManager(), null, false, 6);
    }
  }

  /**
   * The list starts with capacity 3 but no callbacks.
   */
  public PageChangeCallback() {
    kind = 1;
    target = new ArrayList<>(3);
  }
}
