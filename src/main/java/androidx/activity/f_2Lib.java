/*
 * Runs one of several UI and library tasks, chosen by the kind a and applied to the target b. Each
 * run casts b to the type its kind expects, so a kind paired with the wrong target fails with a
 * ClassCastException. Kind 3 reposts itself on the view's animation timeline until the fling ends.
 * Kinds outside 0 to 18 fall through the switch and do nothing.
 */
package androidx.activity;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.milalia.eptt.android.gps.location.LocationRequester;
import com.milalia.eptt.jcommon.Debugger;
import java.util.WeakHashMap;
import access.AccessHelper;
import cancellation.CancellationDispatcher;
import dispatch.PendingDispatch;
import drawable.StateDrawable;
import drawer.DrawerLayoutParams;
import drawer.DrawerState;
import menu.MenuHelper;
import menu.SuspendableMenu;
import references.ReferenceCleaner;
import references.TrackedReference;
import scroll.FlingRunnable;
import scroll.FlingScroller;
import scroll.ScrollHelper;
import com.milalia.eptt.android.service.AudioRouteManager;
import update.PendingUpdate;
import views.ViewAnimationCompat;
import com.milalia.eptt.android.viewState.ViewState;

/**
 * Decompiled library internals that stood in {@link f_2} (fragment, AppCompat menu, auto-scroll,
 * data binding, drawer, Glide, preference, ViewPager2, Play services task and bottom sheet
 * runnables): nothing in the app constructs these kinds, and they use private members of served
 * classes. Kept out of the build (excluded-sources.txt).
 */
public final class f_2Lib implements Runnable {
    /**
     * The kind that picks the branch in run. It is not final, so it can be changed after
     * construction.
     */
    public int a;
    /**
     * The object the chosen branch acts on; its type depends on a.
     */
    public final Object b;

    public f_2Lib(int i, Object target) {
        this.a = i;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                try {
                    l_2.I((l_2) this.b);
                    return;
                } catch (IllegalStateException e) {
                    // Kind 0 ignores only the IllegalStateException whose message is exactly the
                    // after-onSaveInstanceState one, so a state change that comes too late is
                    // dropped; any other exception is rethrown.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                }
            case 1: {
                AudioRouteManager manager = (AudioRouteManager) this.b;
                Window.Callback callback = manager.windowCallback;
                Menu menu = manager.getMenu();
                // Menu updates are suspended while the menu is rebuilt, and the finally block
                // resumes them even if a callback throws.
                SuspendableMenu suspendableMenu = menu instanceof SuspendableMenu ? (SuspendableMenu) menu : null;
                if (suspendableMenu != null) {
                    suspendableMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // The menu is kept only if the window callback both creates and prepares panel
                    // 0; if either returns false it is cleared again. If the create call returns
                    // false, the prepare call is never made.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (suspendableMenu != null) {
                        suspendableMenu.resumeUpdates();
                    }
                }
            }
            case 2: {
                StateDrawable stateDrawable = (StateDrawable) this.b;
                // Kind 2 marks the drawable active, then invalidates it so the change is redrawn.
                stateDrawable.setActive(true);
                stateDrawable.invalidateSelf();
                return;
            }
            case 3: {
                FlingRunnable fling = (FlingRunnable) this.b;
                if (fling.running) {
                    // On the first run after a start request the scroller's clock is reset: start
                    // and last time become now, an end time of -1 means not yet released, and
                    // scale is 0.5.
                    if (fling.needsStart) {
                        fling.needsStart = false;
                        FlingScroller starting = fling.scroller;
                        starting.getClass();
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        starting.startTime = startTime;
                        starting.endTime = -1L;
                        starting.lastTime = startTime;
                        starting.scale = 0.5f;
                    }
                    FlingScroller scroller = fling.scroller;
                    // The fling continues while no end time is set (endTime <= 0) or while now is
                    // still within duration of that end time. Otherwise running is cleared and the
                    // task stops reposting itself.
                    if (scroller.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.endTime + scroller.duration) {
                        if (fling.canContinue()) {
                            // Before the first scroll step a cancel event (action 3,
                            // ACTION_CANCEL) is sent to the view so its own touch handling stops.
                            if (fling.needsCancel) {
                                fling.needsCancel = false;
                                long now = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                                fling.view.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            // A lastTime of 0 means the start branch above never ran.
                            if (scroller.lastTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.interpolate(currentTime);
                            long elapsed = currentTime - scroller.lastTime;
                            scroller.lastTime = currentTime;
                            // The delta is elapsed time times 4v - 4v², which is 0 at v = 0 and v
                            // = 1 and peaks at 1 when v = 0.5, times velocityScale, truncated to
                            // an int. For example, 16 ms at v = 0.25 with scale 10 gives 16 * 0.75
                            // * 10 = 120 pixels.
                            int delta = (int) (elapsed * ((value * 4.0f) + (((-4.0f) * value) * value)) * scroller.velocityScale);
                            ScrollHelper.scrollBy(fling.target, delta);
                            View view = fling.view;
                            WeakHashMap registry = ViewState.registry;
                            // Each run advances one step, and reposting this same runnable on the
                            // next animation frame keeps the fling going.
                            ViewAnimationCompat.postOnAnimation(view, this);
                            return;
                        }
                        fling.running = false;
                        return;
                    }
                    fling.running = false;
                    return;
                }
                return;
            }
            case 4:
                ((AccessHelper) this.b).refresh(0);
                return;
            case 5:
                // Kind 5 clears the binding's pending flag under this runnable's lock, then drains
                // the shared static reference queue.
                synchronized (this) {
                    ((androidx.databinding.e_2) this.b).i = false;
                }
                while (androidx.databinding.e_2.t.poll() != null) {
                }
                // If the root view is not attached, the attach listener is removed and then
                // re-added so it is registered once, and L is not called now.
                if (!((androidx.databinding.e_2) this.b).k.isAttachedToWindow()) {
                    View root = ((androidx.databinding.e_2) this.b).k;
                    androidx.databinding.c_2 attachListener = androidx.databinding.e_2.u;
                    root.removeOnAttachStateChangeListener(attachListener);
                    ((androidx.databinding.e_2) this.b).k.addOnAttachStateChangeListener(attachListener);
                    return;
                }
                ((androidx.databinding.e_2) this.b).L();
                return;
            case 6: {
                DrawerState state = (DrawerState) this.b;
                // A lockMode of 3 selects the left drawer (gravity 3), and anything else selects
                // the right one (gravity 5).
                int edgeSize = state.dragHelper.edgeSize;
                int otherGravity = 3;
                boolean isLeft = state.lockMode == 3;
                DrawerLayout drawerLayout = state.drawer;
                View view;
                int targetLeft;
                if (isLeft) {
                    view = drawerLayout.f(3);
                    // The peek target leaves edgeSize pixels of the drawer on screen. For example,
                    // a 300-pixel left drawer with edgeSize 20 is slid to left = -280; a right
                    // drawer goes to the layout width minus edgeSize.
                    targetLeft = (view != null ? -view.getWidth() : 0) + edgeSize;
                } else {
                    view = drawerLayout.f(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer is slid only when less of it shows than the target, and only if j
                // returns 0 for it.
                if (view != null && ((isLeft && view.getLeft() < targetLeft) || (!isLeft && view.getLeft() > targetLeft))) {
                    if (drawerLayout.j(view) != 0) {
                        return;
                    }
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
                    state.dragHelper.slideViewTo(view, targetLeft, view.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    // otherGravity becomes 5 when the peeking drawer is the left one, and the
                    // drawer at that gravity is passed to c.
                    if (state.lockMode == 3) {
                        otherGravity = 5;
                    }
                    DrawerLayout drawerLayout2 = state.drawer;
                    View otherDrawer = drawerLayout2.f(otherGravity);
                    if (otherDrawer != null) {
                        drawerLayout2.c(otherDrawer);
                    }
                    // The flag v makes the children receive the cancel event only once. Every
                    // child gets the same event before it is recycled.
                    if (!drawerLayout.v) {
                        long now = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        int index = 0;
                        while (index < childCount) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                            index++;
                        }
                        cancelEvent.recycle();
                        drawerLayout.v = true;
                        return;
                    }
                    return;
                }
                return;
            }
            case 7:
                com.bumptech.glide.d_2.s(this.b);
                SystemClock.uptimeMillis();
                throw null;
            case 8:
                ((EditTextPreferenceDialogFragmentCompat) this.b).g1();
                return;
            case 9: {
                // Kind 9 offers the fragment's container view itself as an available focus target.
                PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) this.b;
                ViewGroup viewGroup = fragment.e0;
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            }
            case 10:
                // Kind 10 clears the group's R collection while holding this runnable's lock.
                synchronized (this) {
                    ((PreferenceGroup) this.b).R.clear();
                }
                return;
            case 11:
                ((PendingUpdate) this.b).apply();
                return;
            case 12: {
                androidx.viewpager2.adapter.FragmentPageAdapter fragmentStateAdapter = (androidx.viewpager2.adapter.FragmentPageAdapter) this.b;
                // Kind 12 clears the adapter's n flag before calling s.
                fragmentStateAdapter.n = false;
                fragmentStateAdapter.s();
                return;
            }
            case 13: {
                com.bumptech.glide.o_2 request = (com.bumptech.glide.o_2) this.b;
                request.c.c(request);
                return;
            }
            case 14: {
                ReferenceCleaner cleaner = (ReferenceCleaner) this.b;
                cleaner.getClass();
                // Kind 14 has no exit except an exception. It blocks on the reference queue and
                // cleans each reference it takes; on interrupt it sets the thread's interrupt flag
                // again and loops.
                while (true) {
                    try {
                        cleaner.cleanup((TrackedReference) cleaner.referenceQueue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 15:
                // Kind 15 reads the client under the dispatcher's lock. When the client is null,
                // nothing is logged or dumped.
                synchronized (((CancellationDispatcher) this.b).lock) {
                    LocationRequester client = (LocationRequester) ((CancellationDispatcher) this.b).client;
                    if (client != null) {
                        client.getClass();
                        Debugger.i("GPSL", "onCanceled");
                        LocationRequester.dumpAll();
                    }
                }
                return;
            case 16: {
                PendingDispatch pending = (PendingDispatch) this.b;
                // posted is cleared first. While the drag helper is shown, settling to the target
                // state is repeated; otherwise a sheet in state 2 is set straight to the target
                // state, and any other state is left alone.
                pending.posted = false;
                AccessHelper dragHelper = ((BottomSheetBehavior) pending.behavior).M;
                if (dragHelper != null && dragHelper.isShown()) {
                    pending.settleTo(pending.targetState);
                    return;
                }
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) pending.behavior;
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.D(pending.targetState);
                    return;
                }
                return;
            }
            case 17: {
                View view = (View) this.b;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 18:
                ((MenuHelper) this.b).update();
                return;
        }
    }
}
