/*
 * Identifies a media session caller by package name, pid and uid, with equality that still works
 * when a pid is unknown.
 */
package support.session;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public class SessionToken {
    public final String packageName;
    public final int pid;
    public final int uid;

    public SessionToken(String str, int i, int i2) {
        this.packageName = str;
        this.pid = i;
        this.uid = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionToken)) {
            return false;
        }
        SessionToken sessionToken = (SessionToken) obj;
        int i = this.uid;
        // The pid is only compared when both sides know it.
        if (this.pid >= 0 && sessionToken.pid >= 0) {
            if (!TextUtils.equals(this.packageName, sessionToken.packageName) || this.pid != sessionToken.pid || i != sessionToken.uid) {
                return false;
            }
            return true;
        }
        // E.g. (pkg, -1, 1000) equals (pkg, 42, 1000), because a negative pid on either side
        // leaves pid out.
        if (!TextUtils.equals(this.packageName, sessionToken.packageName) || i != sessionToken.uid) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Leaves pid out, so tokens that are equal with or without a pid still hash alike.
        return ObjectsCompat.hash(this.packageName, this.uid);
    }
}
