/*
 * Abstract base for compose states; each state carries a name that is set once at construction and
 * read back through getName.
 */
package com.milalia.eptt.android.messaging;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class ComposeState {
    private final String name;

    public ComposeState(String name, DefaultConstructorMarker marker) {
        this(name);
    }

    private ComposeState(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

}
