/*
 * Value pairing an integer error code with optional extra text. equals and hashCode both use the
 * two fields. A null extra is allowed and hashes as 0.
 */
package app.call;

import com.google.gson.internal.bind.a_2;

public final class ErrorEvent {
    public final int code;
    public final String extra;

    public ErrorEvent(int code, String extra) {
        this.code = code;
        this.extra = extra;
    }

    @Override
    public final String toString() {
        // Labels the code as "error" in the printed form.
        return com.bumptech.glide.d_2.l(new StringBuilder("ErrorEvent(error=").append(code).append(", extra="),
                extra, ')');
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.code);
        return 31 * result + (extra == null ? 0 : extra.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorEvent) {
                if (this.code == ((ErrorEvent) o).code) {
                    if (a_2.d(this.extra, ((ErrorEvent) o).extra)) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
