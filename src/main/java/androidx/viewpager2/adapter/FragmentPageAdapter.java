package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewPager2 adapter whose pages are fragments of the given fragment's child manager (e). Each
 * page's fragment is made once per item id (createFragment), kept in f and put into its holder's
 * container when that is attached; a MaxLifecycleEnforcer keeps only the current page resumed. a() counts the
 * pages, b() gives a page's item id and r() tells whether an id is still among them; fragments of
 * ids no longer there are removed.
 */
public abstract class FragmentPageAdapter extends RecyclerView.Adapter<PageViewHolder> {
    public final s0_2 e;
    public final LongSparseArray<y_2> f = new LongSparseArray<>();
    public final Lifecycle lifecycle;
    /** The container view id each item id is bound to. */
    public final LongSparseArray<Integer> boundViews = new LongSparseArray<>();
    public MaxLifecycleEnforcer lifecycleEnforcer;
    /** While true, fragments with no bound view are kept, as they may soon be bound again. */
    public boolean n;
    /** Set when a fragment could not be removed because the manager's state was saved. */
    public boolean hasStaleFragments;

    public FragmentPageAdapter(y_2 fragment) {
        this.e = fragment.Q();
        this.lifecycle = fragment.getLifecycle();
        super.setHasStableIds(true);
    }

    /** The fragment of the page at position. */
    public abstract y_2 createFragment(int position);

    /** The number of pages. */
    public abstract int a();

    /** The stable id of the page at position: its position unless the subclass says otherwise. */
    public long b(int position) {
        return position;
    }

    /** Whether itemId is the id of one of the pages. */
    public boolean r(long itemId) {
        return itemId >= 0 && itemId < a();
    }

    /** Registers the observer of the adapter's data changes. */
    public final void n(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        MaxLifecycleEnforcer enforcer = new MaxLifecycleEnforcer(this);
        enforcer.viewPager = MaxLifecycleEnforcer.getViewPager(recyclerView);
        enforcer.callbackDispatcher = new PageChangeCallback(0, enforcer);
        enforcer.viewPager.registerOnPageChangeCallback(enforcer.callbackDispatcher);
        enforcer.dataObserver = new DataChangeObserver(enforcer);
        registerAdapterDataObserver(enforcer.dataObserver);
        enforcer.lifecycleObserver = (source, event) -> enforcer.updateCurrentPage(false);
        lifecycle.addObserver(enforcer.lifecycleObserver);
        lifecycleEnforcer = enforcer;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        MaxLifecycleEnforcer enforcer = lifecycleEnforcer;
        enforcer.viewPager.unregisterOnPageChangeCallback(enforcer.callbackDispatcher);
        unregisterAdapterDataObserver(enforcer.dataObserver);
        lifecycle.removeObserver(enforcer.lifecycleObserver);
        enforcer.viewPager = null;
        lifecycleEnforcer = null;
    }

    @Override
    public final PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PageViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(PageViewHolder holder, int position) {
        long itemId = holder.getItemId();
        int containerId = holder.container().getId();
        Long boundItemId = itemBoundTo(containerId);
        // The holder is reused for another page: the fragment of its former page goes.
        if (boundItemId != null && boundItemId != itemId) {
            removeFragment(boundItemId);
            boundViews.remove(boundItemId);
        }
        boundViews.put(itemId, containerId);
        if (f.get(itemId) == null) {
            f.put(itemId, createFragment(position));
        }
        FrameLayout container = holder.container();
        if (container.isAttachedToWindow()) {
            container.addOnLayoutChangeListener(new ContainerAttachListener(this, container, holder));
        }
        s();
    }

    @Override
    public final void onViewAttachedToWindow(PageViewHolder holder) {
        u(holder);
        s();
    }

    @Override
    public final void onViewRecycled(PageViewHolder holder) {
        Long boundItemId = itemBoundTo(holder.container().getId());
        if (boundItemId != null) {
            removeFragment(boundItemId);
            boundViews.remove(boundItemId);
        }
    }

    @Override
    public final boolean onFailedToRecycleView(PageViewHolder holder) {
        return true;
    }

    private Long itemBoundTo(int containerId) {
        for (int ix = 0; ix < boundViews.size(); ix++) {
            if (boundViews.valueAt(ix) == containerId) {
                return boundViews.keyAt(ix);
            }
        }
        return null;
    }

    /**
     * Puts the holder's page fragment into its container: its view at once when it has one, else
     * once the view is made, adding the fragment (capped at STARTED) when it isn't yet.
     */
    public final void u(PageViewHolder holder) {
        y_2 fragment = f.get(holder.getItemId());
        if (fragment == null) {
            throw new IllegalStateException("No fragment for the page of item " + holder.getItemId());
        }
        FrameLayout container = holder.container();
        View view = fragment.getView();
        if (fragment.isAdded() && view == null) {
            attachWhenViewCreated(fragment, container);
        } else if (fragment.isAdded()) {
            q(view, container);
        } else if (!e.P()) {
            attachWhenViewCreated(fragment, container);
            androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(e);
            tx.d(0, fragment, "f" + holder.getItemId(), 1);
            tx.n(fragment, Lifecycle.State.STARTED);
            tx.k();
            lifecycleEnforcer.updateCurrentPage(false);
        } else {
            // The state is saved: the fragment is added once the host starts again.
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (e.P()) {
                        return;
                    }
                    source.getLifecycle().removeObserver(this);
                    if (holder.container().isAttachedToWindow()) {
                        u(holder);
                    }
                }
            });
        }
    }

    private void attachWhenViewCreated(y_2 fragment, FrameLayout container) {
        e.a.registerFragmentLifecycleCallbacks(new FragmentViewCreatedListener(this, fragment, container), false);
    }

    /** Makes v the only view of container, taking it from any parent it has. */
    public static void q(View v, FrameLayout container) {
        if (v.getParent() == container) {
            return;
        }
        container.removeAllViews();
        ViewParent parent = v.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(v);
        }
        container.addView(v);
    }

    private void removeFragment(long itemId) {
        y_2 fragment = f.get(itemId);
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != null) {
            ((FrameLayout) view.getParent()).removeAllViews();
        }
        if (!fragment.isAdded()) {
            f.remove(itemId);
            return;
        }
        if (e.P()) {
            hasStaleFragments = true;
            return;
        }
        e.a.beginTransaction().remove(fragment).commitNow();
        f.remove(itemId);
    }

    /**
     * Removes the fragments of ids that are no longer pages and, outside the grace period (n),
     * those whose view is bound to no holder.
     */
    public final void s() {
        if (!hasStaleFragments || e.P()) {
            return;
        }
        ArraySet<Long> toRemove = new ArraySet<>();
        for (int ix = 0; ix < f.size(); ix++) {
            long itemId = f.keyAt(ix);
            if (!r(itemId)) {
                toRemove.add(itemId);
                boundViews.remove(itemId);
            }
        }
        if (!n) {
            for (int ix = 0; ix < f.size(); ix++) {
                long itemId = f.keyAt(ix);
                y_2 fragment = f.valueAt(ix);
                boolean bound = boundViews.containsKey(itemId)
                        || (fragment.getView() != null && fragment.getView().getParent() != null);
                if (!bound) {
                    toRemove.add(itemId);
                }
            }
        }
        for (Long itemId : toRemove) {
            removeFragment(itemId);
        }
        hasStaleFragments = false;
    }
}
