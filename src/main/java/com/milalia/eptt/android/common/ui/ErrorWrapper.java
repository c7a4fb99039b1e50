package com.milalia.eptt.android.common.ui;

import com.google.gson.internal.bind.a_2;

public final class ErrorWrapper {
    public final String title;
    public final int resId;

    public ErrorWrapper(String str, int resId) {
        this.title = str;
        this.resId = resId;
    }

    /**
     * Equal only when the a_2.d check on title passes and resId matches.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ErrorWrapper)) {
            return false;
        } else {
            ErrorWrapper other = (ErrorWrapper)obj;
            return a_2.d(this.title, other.title) ? this.resId == other.resId : false;
        }
    }

    public int hashCode() {
        // Throws NullPointerException when title is null. It hashes the same two fields that
        // equals checks.
        return this.title.hashCode() * 31 + Integer.hashCode(this.resId);
    }

    public String toString() {
        return "ErrorWrapper(title=" + this.title + ", resId=" + this.resId + ")";
    }
}
