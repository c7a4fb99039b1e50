package app.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.ContentViewCallback;
import com.renvetro.eptt.android.R;

import java.util.ArrayList;

import callbacks.HandlerCallback;

/**
 * A message bar shown at the bottom of a parent view, one at a time through SnackbarManager. show
 * queues it for its duration; the manager's show and dismiss messages reach showView and hideView
 * on the main thread, and the added callbacks hear when it is shown and why it was dismissed.
 */
public abstract class BaseSnackbar {

    /** Shown until dismissed. */
    public static final int LENGTH_INDEFINITE = -2;
    /** Shown for a short time (1500 ms in SnackbarManager). */
    public static final int LENGTH_SHORT = -1;
    /** Shown for a long time (2750 ms in SnackbarManager). */
    public static final int LENGTH_LONG = 0;

    /** Dismiss events, as SnackbarCallback2.onEvent receives them. */
    public static final int DISMISS_EVENT_SWIPE = 0;
    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_MANUAL = 3;
    public static final int DISMISS_EVENT_CONSECUTIVE = 4;

    /** Receives SnackbarManager's messages: what 0 shows obj, what 1 hides it with event arg1. */
    public static final Handler showNextHandler = new Handler(Looper.getMainLooper(), new HandlerCallback(0, null));

    public final Context context;
    public final ViewGroup targetParent;
    public final FrameLayout view;
    public final ContentViewCallback contentViewCallback;
    public final SnackbarCallback callback;
    public final ArrayList<SnackbarCallback2> callbacks = new ArrayList<>();
    public int duration;
    public View anchorView;

    public BaseSnackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.context = context;
        this.targetParent = parent;
        this.contentViewCallback = contentViewCallback;
        this.view = new FrameLayout(context);
        this.view.setBackgroundResource(R.drawable.design_snackbar_background);
        // The content is the first child; Snackbar finds its message and action views there.
        this.view.addView(content);
        this.callback = new SnackbarCallback(this);
    }

    /**
     * Applies the duration and queues this snackbar with SnackbarManager, which shows it once the
     * one on screen is gone.
     */
    public abstract void updateTimeout();

    public void show() {
        updateTimeout();
    }

    public void dismiss() {
        dispatchDismiss(DISMISS_EVENT_MANUAL);
    }

    /**
     * Ends this snackbar with the given event whether it is on screen or still waiting; one that
     * the manager no longer holds is left alone.
     */
    public final void dispatchDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(callback)) {
                manager.cancelSnackbar(manager.currentRecord, event);
            } else if (manager.pendingRecord != null && manager.pendingRecord.callbackRef.get() == callback) {
                manager.cancelSnackbar(manager.pendingRecord, event);
            }
        }
    }

    public BaseSnackbar addCallback(SnackbarCallback2 snackbarCallback) {
        if (snackbarCallback != null && !callbacks.contains(snackbarCallback)) {
            callbacks.add(snackbarCallback);
        }
        return this;
    }

    /**
     * Shows the bar above the given view instead of at the parent's bottom edge; null drops the
     * anchor.
     */
    public BaseSnackbar setAnchorView(View anchor) {
        this.anchorView = anchor;
        return this;
    }

    /**
     * Adds the bar to the parent at its bottom (above the anchor, if any), then starts its timeout
     * and tells the callbacks.
     */
    public final void showView() {
        if (view.getParent() == null) {
            ViewGroup.MarginLayoutParams params;
            if (targetParent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                coordinatorParams.gravity = Gravity.BOTTOM;
                params = coordinatorParams;
            } else {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            }
            params.bottomMargin = anchorOffset();
            targetParent.addView(view, params);
        }
        view.setVisibility(View.VISIBLE);
        contentViewCallback.animateContentIn(70, 180);
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(callback)) {
                manager.scheduleTimeout(manager.currentRecord);
            }
        }
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            callbacks.get(i).onShown(this);
        }
    }

    /**
     * Removes the bar, lets the manager show the next one, and tells the callbacks the event.
     */
    public final void hideView(int event) {
        contentViewCallback.animateContentOut(0, 180);
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(callback)) {
                manager.currentRecord = null;
                if (manager.pendingRecord != null) {
                    manager.showNext();
                }
            }
        }
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            callbacks.get(i).onEvent(event, this);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /** The distance from the parent's bottom edge to the anchor's top, or 0 without an anchor. */
    private int anchorOffset() {
        if (anchorView == null) {
            return 0;
        }
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int[] parentLocation = new int[2];
        targetParent.getLocationOnScreen(parentLocation);
        return Math.max(0, parentLocation[1] + targetParent.getHeight() - anchorLocation[1]);
    }
}
