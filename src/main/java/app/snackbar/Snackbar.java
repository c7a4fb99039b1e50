/*
 * Builds snackbars by finding a host view group, inflating a content layout into it and setting
 * the message, and lets callers add an action button and recompute the display timeout. make()
 * must run first to create the instance. setAction() records whether an action exists.
 * updateTimeout() uses that flag and the accessibility settings to derive a duration, then updates
 * or queues this snackbar's record in the shared SnackbarManager while holding its lock.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renvetro.eptt.android.R;

public final class Snackbar extends BaseSnackbar {

	/**
	 * Indexes 0 and 1 of the styled-attribute lookup in make follow this order.
	 */
	public static final int[] snackbarAttrs = {
		R.attr.snackbarButtonStyle,
		R.attr.snackbarTextViewStyle
	};
	/**
	 * Set by setAction; updateTimeout uses it to add the controls flag or, before Android Q, to
	 * keep the snackbar up indefinitely.
	 */
	public boolean hasAction;

	public final AccessibilityManager accessibilityManager;

	public Snackbar(Context parent, ViewGroup view, SnackbarContentLayout contentLayout, SnackbarContentLayout contentView) {
		super(parent, view, contentLayout, contentView);
		accessibilityManager = (AccessibilityManager) view.getContext().getSystemService("accessibility");
	}

	public static Snackbar make(View view, CharSequence message, int duration) {
		// Stops at a CoordinatorLayout or the content view; otherwise the outermost FrameLayout is used
		ViewGroup parent = null;
		while (true) {
			if (view instanceof CoordinatorLayout) {
				parent = (ViewGroup) view;
				break;
			} else if (view instanceof FrameLayout) {
				if (view.getId() == android.R.id.content) {
					parent = (ViewGroup) view;
					break;
				}
				parent = (ViewGroup) view;
			}
			if (view != null) {
				ViewParent viewParent = view.getParent();
				view = (viewParent instanceof View) ? (View) viewParent : null;
			}
			if (view == null) {
				break;
			}
		}
		// Reached when the chain holds no CoordinatorLayout and no FrameLayout, for example a view
		// whose parents are all other kinds of group.
		if (parent == null)
			throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");

		Context context = parent.getContext();

		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// The mtrl layout is chosen only when both theme attributes resolve to a resource; if
		// either lookup returns -1 the design layout is inflated. The array is recycled once both
		// values are read.
		TypedArray a = context.obtainStyledAttributes(snackbarAttrs);
		int actionTextColorId = a.getResourceId(0, -1);
		int maxInlineActionWidth = a.getResourceId(1, -1);
		a.recycle();

		SnackbarContentLayout content = (SnackbarContentLayout) layoutInflater.inflate(
			actionTextColorId != -1  && maxInlineActionWidth != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
			parent,
			false
		);

		// The same inflated layout is passed as both content arguments.
		Snackbar snackbarInstance = new Snackbar(context, parent, content, content);

		SnackbarContentLayout snackbarView = (SnackbarContentLayout) snackbarInstance.view.getChildAt(0);
		TextView messageView = snackbarView.getMessageView();
		messageView.setText(message);

		snackbarInstance.duration = duration;
		return snackbarInstance;
	}

	/**
	 * Null or empty text removes the action: the button is hidden, its listener cleared and
	 * hasAction reset. Otherwise the listener is wrapped in a kind 0 ClickDispatcher, so a tap
	 * runs it and then dismisses this snackbar.
	 */
	public final void setAction(CharSequence text, View.OnClickListener listener) {
		Button actionView = ((SnackbarContentLayout) view.getChildAt(0)).getActionView();
		if (TextUtils.isEmpty(text)) {
			actionView.setVisibility(View.GONE);
			actionView.setOnClickListener(null);
			hasAction = false;
			return;
		}

		hasAction = true;
		actionView.setVisibility(View.VISIBLE);
		actionView.setText(text);
		actionView.setOnClickListener(new ClickDispatcher(this, 0, listener));
	}

	public final void updateTimeout() {
		SnackbarManager snackbarManager = SnackbarManager.getInstance();
		int effectiveDuration = duration;
		// Indefinite snackbars keep that duration. On Android Q and later the accessibility
		// service may lengthen the time, with the controls flag added only when an action exists;
		// on older versions an action plus touch exploration makes the snackbar indefinite.
		if (effectiveDuration != LENGTH_INDEFINITE) {
			int sdkInt = Build.VERSION.SDK_INT;
			AccessibilityManager accessibilityService = accessibilityManager;
			if (sdkInt >= Build.VERSION_CODES.Q) {
				effectiveDuration = accessibilityService.getRecommendedTimeoutMillis(
					effectiveDuration,
					(hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
						| AccessibilityManager.FLAG_CONTENT_ICONS
						| AccessibilityManager.FLAG_CONTENT_TEXT);
			} else if (hasAction && accessibilityService.isTouchExplorationEnabled()) {
				effectiveDuration = LENGTH_INDEFINITE;
			}
		}
		SnackbarCallback managerCallback = callback;
		// If this snackbar is the current one, its duration changes and its timeout is rescheduled
		// after removing messages queued with the record as token, so an older timeout cannot
		// fire.
		synchronized (snackbarManager.lock) {
			if (snackbarManager.isCurrent(managerCallback)) {
				SnackbarRecord current = snackbarManager.currentRecord;
				current.duration = effectiveDuration;
				snackbarManager.handler.removeCallbacksAndMessages(current);
				snackbarManager.scheduleTimeout(snackbarManager.currentRecord);
			} else {
				// Otherwise the pending record is reused only when its weakly held callback is
				// this snackbar's; a collected or different callback is replaced by a new record.
				boolean hasPendingDuration = false;
				if (snackbarManager.pendingRecord != null) {
					if (managerCallback != null) {
						Object pendingCallback = snackbarManager.pendingRecord.callbackRef.get();
						boolean callbackRefsEqual = pendingCallback == managerCallback;
						if (callbackRefsEqual) {
							hasPendingDuration = true;
						}
					}
				}
				if (hasPendingDuration)
					snackbarManager.pendingRecord.duration = effectiveDuration;
				else
					snackbarManager.pendingRecord = new SnackbarRecord(effectiveDuration, managerCallback);

				SnackbarRecord currentRecord = snackbarManager.currentRecord;
				if (currentRecord != null) {
					// When cancelling the current record reports true the method returns without
					// calling showNext; otherwise the current slot is cleared and the next record
					// is shown at once.
					boolean dismissed = snackbarManager.cancelSnackbar(currentRecord, DISMISS_EVENT_CONSECUTIVE);
					if (dismissed)
						return;
				}
				snackbarManager.currentRecord = null;
				snackbarManager.showNext();
			}
		}
	}
}
