/*
 * Listener type with no methods, taken by registerOtherEventListener.
 */
package com.milalia.eptt.android.common;

public interface OtherEventListener {
}
