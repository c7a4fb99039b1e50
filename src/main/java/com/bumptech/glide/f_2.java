package com.bumptech.glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.internal.ThemeEnforcement;

import org.acra.ACRA;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Helpers for shared flows, list diffs, styled attributes and the crash reporter's log.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * A new shared flow keeping replay values; overflow says what an emit does when the buffer is
     * full. Bits 1 and 4 of mask take the defaults (no replay, suspend) in their place.
     */
    public static <T> kotlinx.coroutines.flow.f_2<T> a(int replay, BufferOverflow overflow, int mask) {
        return new kotlinx.coroutines.flow.f_2<>(
                (mask & 1) != 0 ? 0 : replay,
                0,
                (mask & 4) != 0 ? BufferOverflow.SUSPEND : overflow);
    }

    /** The list updates that turn callback's old list into its new one (DiffUtil, moves detected). */
    public static DiffUtil.DiffResult c(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    public static void D(String message) {
        ACRA.log.w(ACRA.LOG_TAG, message);
    }

    public static void E(String message, Throwable error) {
        ACRA.log.w(ACRA.LOG_TAG, message, error);
    }

    /** The styled attributes of a view, checked against the app's theme. */
    public static TypedArray w(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes);
    }

    /** The component's no-input provider of the view model the fragments share. */
    public static final app.di.inject.Dependency<app.groupchat.SharedFragmentViewModel> g = app.groupchat.SharedFragmentViewModel::new;
}
