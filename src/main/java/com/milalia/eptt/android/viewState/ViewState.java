/*
 * Abstract base for screen states, each holding a name, a tab flag and a nested flag that are set
 * once at construction and only read afterwards.
 */
package com.milalia.eptt.android.viewState;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class ViewState {
    private final boolean nested;

    private final boolean tabState;

    private final String name;

    private ViewState(String name, boolean tabState, boolean nested) {
        this.name = name;
        this.tabState = tabState;
        this.nested = nested;
    }

    public /* synthetic */ ViewState(String name, boolean tabState, boolean nested, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask bit with value 2 forces tabState to false, and the bit with value 4 forces
        // nested to false. For example, a mask of 6 gives false for both, whatever was passed,
        // while the name is always used as given.
        this(name, (defaultsMask & 2) != 0 ? false : tabState, (defaultsMask & 4) != 0 ? false : nested, null);
    }

    public /* synthetic */ ViewState(String name, boolean tabState, boolean nested, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, tabState, nested);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getNested() {
        return this.nested;
    }

    public final boolean getTabState() {
        return this.tabState;
    }
}
