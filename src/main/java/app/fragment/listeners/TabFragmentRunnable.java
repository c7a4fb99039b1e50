package app.fragment.listeners;

import com.milalia.eptt.android.fragment.TabFragment;

/**
 * Moves the tab screen's pager to a page when run; TabFragment posts it so that navigation
 * happens on the main looper after what is already queued.
 */
public final class TabFragmentRunnable implements Runnable {
    public final TabFragment fragment;
    public final int position;
    public final boolean smoothScroll;

    public TabFragmentRunnable(TabFragment fragment, int position, boolean smoothScroll) {
        this.fragment = fragment;
        this.position = position;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void run() {
        fragment.getTabBinder().viewPager.setCurrentItem(position, smoothScroll);
    }
}
