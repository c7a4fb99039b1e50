package com.milalia.eptt.android.eschatwidget;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.TransitionManager;

import com.milalia.eptt.jcommon.Debugger;
import com.renvetro.eptt.android.R;

import java.util.concurrent.CopyOnWriteArrayList;

import ui.chat.ChatWidgetClickListener;
import ui.chat.ChatWidgetShowRunnable;
import ui.chat.ChatWidgetTransitionListener;

import transition.SceneTransition;

import app.tasks.CallTask;

/**
 * The floating call widget of the PTT screen (id eschat_widget in ptt_act). Its mode
 * (ESChatWidgetMode) gives the title, subtitle, title colour and what the widget may do; the
 * title, subtitle, min icon and fragment container are the widget's sibling views in the
 * activity layout.
 */
public class ESChatWidget extends ConstraintLayout implements DefaultLifecycleObserver {
    /** Told when the widget expands or collapses. */
    public interface Listener {
        void onExpandedChanged(ESChatWidget widget, boolean expanded);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /** Read by the widget's listeners before they act; the widget class has no other state. */
    public static final int zero = 0;
    /** How many widgets have been created in this process. */
    public static int instanceCount;

    /** The activity the widget is shown in; null until the widget is created in a FragmentActivity. */
    public FragmentActivity hostingActivity;
    /** Set when the mode's fragment could not be put into the widget's container. */
    public boolean swapFailed;
    /** Where the user had the widget (x, y) before it was expanded; it goes back there when minimized. */
    public Pair<Float, Float> userPos = new Pair<>(0f, 0f);

    private ESChatWidgetMode mode = ESChatWidgetMode.None;
    private boolean expanded;
    /** While the user sorts the channel list the widget stays hidden; wantVisible is shown after. */
    private boolean userSortMode;
    private boolean wantVisible = true;

    public ESChatWidget(Context context) {
        this(context, null);
    }

    public ESChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        instanceCount++;
        hostingActivity = findActivity(context);
        Debugger.i("EWT", "ESChatWidget created count=" + instanceCount);
    }

    private static FragmentActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public final ESChatWidgetMode getMode() {
        return mode;
    }

    /**
     * A new mode is shown at once; an expanded widget collapses when the new mode can't expand, and a
     * mode that can't be clicked open opens expanded.
     */
    public final void setMode(ESChatWidgetMode mode) {
        if (this.mode == mode) {
            return;
        }
        Debugger.i("EWT", "setMode " + this.mode.name() + " -> " + mode.name());
        this.mode = mode;
        if (expanded && !mode.getExpandable()) {
            setExpanded(false);
        } else if (mode.getExpandable() && !mode.getClickableToExpand()) {
            // a mode that can't be clicked open (the audio path widget) is shown expanded
            setExpanded(true);
        }
        updateCallMode();
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Expanding puts the mode's fragment into the container (CallTask kind 9), saves the user's
     * position, shows the container and makes a click collapse the widget; only a mode that is
     * expandable expands.
     */
    public final void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        if (expanded && !mode.getExpandable()) {
            Debugger.i("EWT", "setExpanded ignored, mode " + mode.name() + " does not expand");
            return;
        }
        Debugger.i("EWT", "setExpanded " + expanded);
        this.expanded = expanded;
        View container = sibling(R.id.eschat_widget_fragment_container);
        if (expanded) {
            // the mode's own fragment (the audio path list, the expanded call list) goes into the container
            new CallTask(mode, 9, this).run();
            userPos = new Pair<>(getX(), getY());
            if (container != null) {
                container.setVisibility(VISIBLE);
            }
            setOnClickListener(new ChatWidgetClickListener(this));
            post(new ChatWidgetShowRunnable(this));
        } else {
            // Minimizing runs as a transition; at its end the widget moves back to userPos.
            if (getParent() instanceof ViewGroup) {
                TransitionManager.beginDelayedTransition((ViewGroup) getParent(),
                        new SceneTransition().addListener(new ChatWidgetTransitionListener(this)));
            }
            if (container != null) {
                container.setVisibility(GONE);
            }
            adjustExpandedConstraints(this);
            updateClickToExpand();
        }
        for (Listener listener : listeners) {
            listener.onExpandedChanged(this, expanded);
        }
    }

    /** An expanded widget fills its parent's height; a collapsed one wraps its content. */
    public static void adjustExpandedConstraints(ESChatWidget widget) {
        ViewGroup.LayoutParams params = widget.getLayoutParams();
        if (params == null) {
            return;
        }
        int height = widget.expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params.height != height) {
            params.height = height;
            widget.setLayoutParams(params);
        }
    }

    /** Shows the current mode's title, subtitle, title colour and min icon. */
    public final void updateCallMode() {
        TextView title = (TextView) sibling(R.id.tv_widget_title);
        if (title != null) {
            String text = mode.getTitle();
            if ((text == null || text.isEmpty()) && mode.getDefaultTitle() != -1) {
                text = getContext().getString(mode.getDefaultTitle());
            }
            title.setText(text);
            title.setTextColor(ContextCompat.getColor(getContext(), mode.getTitleColor()));
        }
        TextView subtitle = (TextView) sibling(R.id.tv_widget_subtitle);
        if (subtitle != null) {
            subtitle.setText(mode.getSubtitle());
        }
        ImageView minIcon = (ImageView) sibling(R.id.widget_min_icon);
        if (minIcon != null) {
            minIcon.setVisibility(mode.getShowMinIcon() && mode.getMinimizable() ? VISIBLE : GONE);
        }
        if (!expanded) {
            updateClickToExpand();
        }
    }

    private void updateClickToExpand() {
        if (mode.getClickableToExpand()) {
            setOnClickListener(v -> setExpanded(true));
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    public final void setVisibilityForReason(String reason, boolean visible) {
        Debugger.i("EWT", "visible=" + visible + " reason=" + reason);
        wantVisible = visible;
        setVisibility(visible && !userSortMode ? VISIBLE : GONE);
    }

    public final void setIsUserSortMode(boolean userSortMode) {
        this.userSortMode = userSortMode;
        setVisibility(wantVisible && !userSortMode ? VISIBLE : GONE);
    }

    /** Back to the state of a new widget (on sign-out): collapsed, no mode, hidden. */
    public final void reset() {
        setExpanded(false);
        setMode(ESChatWidgetMode.None);
        setVisibilityForReason("reset", false);
    }

    /** The titles are shown again when the activity comes back. */
    @Override
    public void onResume(LifecycleOwner owner) {
        updateCallMode();
    }

    public final void setTitleForMode(String title, ESChatWidgetMode mode) {
        mode.setTitle(title);
        if (mode == this.mode) {
            updateCallMode();
        }
    }

    public final void setSubtitleForMode(String subtitle, ESChatWidgetMode mode) {
        mode.setSubtitle(subtitle);
        if (mode == this.mode) {
            updateCallMode();
        }
    }

    public final void setTitleColorForMode(int color, ESChatWidgetMode mode) {
        mode.setTitleColor(color);
        if (mode == this.mode) {
            updateCallMode();
        }
    }

    /** The widget's parts are its siblings in the activity layout. */
    private View sibling(int id) {
        View root = getParent() instanceof View ? (View) getParent() : this;
        return root.findViewById(id);
    }
}
