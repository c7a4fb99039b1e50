/*
 * Defines the chat widget's display modes. Each mode carries fixed flags (minimizable, expandable,
 * clickable to expand, show a minimize icon), a default title string resource, a view state in
 * which the widget is hidden, a boxed active-call flag and a fragment class name. Title, subtitle
 * and title color start empty or green and can be changed through setters. Enum constants are
 * single shared instances, so a value set on a mode is seen by every holder of that mode until it
 * is set again.
 */
package com.milalia.eptt.android.eschatwidget;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.viewState.ViewState;

import app.viewstate.CallDetailViewState;

@Keep public enum ESChatWidgetMode {
    /**
     * None sets every flag false and has no fragment, no hide view state and no active-call flag;
     * -1 marks that it has no default title resource.
     */
    None("", "", R.color.green, -1, false,
        false, false, null, null,  null, false),
    /**
     * AudioPath is the only mode with a real default title resource; it is expandable but neither
     * minimizable nor clickable to expand.
     */
    AudioPath("", "", R.color.green, R.string.audio_path_title, false,
        true, false, null, null,
        "com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment", false),
    /**
     * MultiCalls is the only mode with minimizable, clickableToExpand and showMinIcon all true,
     * and it shares the call-detail hide state with SingleCall.
     */
    MultiCalls("", "", R.color.green, -1, true,
        true, true,  CallDetailViewState.INSTANCE, true,
        "com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment", true),
    /**
     * SingleCall is hidden in the same view state and shown on active calls like MultiCalls, but
     * it names no fragment and sets no flags.
     */
    SingleCall("", "", R.color.green, -1,
        false, false, false,  CallDetailViewState.INSTANCE,
        true, null, false);
    /**
     * Title, subtitle and title color are not final, unlike the other fields, because the setters
     * below change them at run time.
     */
    private String title;
    private String subtitle;
    private int titleColor;
    private final int defaultTitle;
    private final boolean minimizable;
    private final boolean expandable;
    private final boolean clickableToExpand;
    private final ViewState hideInViewState;
    /**
     * This flag is a boxed Boolean and is null for None and AudioPath, so callers that unbox it
     * must check for null first.
     */
    private final Boolean showOnActiveCalls;
    /**
     * Holds a fully qualified class name as text, or null for modes that name no fragment.
     */
    private final String fragment;
    private final boolean showMinIcon;
    ESChatWidgetMode(
        String title, String subtitle,
        int titleColor, int defaultTitle,
        boolean minimizable, boolean expandable,
        boolean clickableToExpand,
        ViewState hideInViewState,
        Boolean showOnActiveCalls,
        String fragment,
        boolean showMinIcon) {
        
        this.title = title;
        this.subtitle = subtitle;
        this.titleColor = titleColor;
        this.defaultTitle = defaultTitle;
        this.minimizable = minimizable;
        this.expandable = expandable;
        this.clickableToExpand = clickableToExpand;
        this.hideInViewState = hideInViewState;
        this.showOnActiveCalls = showOnActiveCalls;
        this.fragment = fragment;
        this.showMinIcon = showMinIcon;
    }

    public final String getTitle() {
        return this.title;
    }
    
    /**
     * This writes to the shared enum constant, so the new title also replaces the title seen by
     * every other holder of this mode.
     */
    public final void setTitle(String title) {
        this.title = title;
    }
    
    public final String getSubtitle() {
        return this.subtitle;
    }
    
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public final int getTitleColor() {
        return this.titleColor;
    }
    
    public final void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
    
    public final int getDefaultTitle() {
        return this.defaultTitle;
    }
    
    public final boolean getMinimizable() {
        return this.minimizable;
    }
    
    public final boolean getShowMinIcon() {
        return this.showMinIcon;
    }
    
    public final boolean getExpandable() {
        return this.expandable;
    }
    
    public final boolean getClickableToExpand() {
        return this.clickableToExpand;
    }
    
    public final ViewState getHideInViewState() {
        return this.hideInViewState;
    }
    
    public final Boolean getShowOnActiveCalls() {
        return this.showOnActiveCalls;
    }
    
    public final String getFragment() {
        return this.fragment;
    }

}
