/*
 * Callback interface whose one method takes no arguments.
 */
package com.milalia.eptt.android.service;

public interface SelectorCallbacks {
    void onSelectionChanged();
}
