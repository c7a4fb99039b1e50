/*
 * UI error wrapping a single SDK error code; DpadEventHandler builds one from each call-manager
 * ErrorEvent2 and shows it.
 */
package dpad.events;

import errors.UiError;

public final class SdkError extends UiError {
    public final int code;

    public SdkError(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkError)) {
            return false;
        }
        // Two errors with the same code are equal, and hashCode uses that same code.
        return this.code == ((SdkError) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.k(new StringBuilder("SdkError(code="), this.code, ")");
    }
}
