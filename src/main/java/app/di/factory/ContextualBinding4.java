/*
 * Generic marker interface that passes its T to b_2 and adds nothing.
 */
package app.di.factory;

import kb.b_2;

public interface ContextualBinding4<T> extends b_2<T> {
}
