/*
 * Signals that user authentication is needed, as a chat event carrying a url and a method string.
 * Equality and hashing use both strings.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class UserAuthenticationRequired extends ESChatEvent {
    public final String method;
    public final String url;

    /**
     * The arguments come url first, then method, which differs from the order the fields are
     * declared in.
     */
    public UserAuthenticationRequired(String url, String method) {
        super(null);
        this.url = url;
        this.method = method;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserAuthenticationRequired)) return false;
        UserAuthenticationRequired other = (UserAuthenticationRequired) o;
        return com.google.gson.internal.bind.a_2.d(this.url, other.url) && com.google.gson.internal.bind.a_2.d(this.method, other.method);
    }

    @Override
    public final int hashCode() {
        // Computes url's hash times 31 plus method's hash, with no null checks, so both strings
        // must be non-null here. For example, url "a" (97) and method "b" (98) give 97*31+98 =
        // 3105.
        return this.method.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("UserAuthenticationRequired(url=").append(this.url).append(", method="), this.method, ')');
    }
}
