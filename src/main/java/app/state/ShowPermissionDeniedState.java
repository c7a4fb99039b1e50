/*
 * Permission output event asking for the denied notice for one PermissionItemRequest; equality,
 * hash and text depend on the request alone.
 */
package app.state;

import app.permission.PermissionItemRequest;

import com.google.gson.internal.bind.a_2;

public final class ShowPermissionDeniedState extends PermissionOutputEvent {
    public final PermissionItemRequest request;

    public ShowPermissionDeniedState(final PermissionItemRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Equal only to another ShowPermissionDeniedState whose request passes a_2.d; a
            // ShowPermissionRequestState holding the same request is not equal.
            if (obj instanceof ShowPermissionDeniedState) {
                final ShowPermissionDeniedState showPermissionDeniedState = (ShowPermissionDeniedState) obj;
                if ((a_2.d(this.request, showPermissionDeniedState.request))) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public String toString() {
        // Renders as ShowPermissionDenied(request=...) with the request's own toString inside the
        // parentheses.
        return (new StringBuilder("ShowPermissionDenied(request=")).append(this.request).append(')').toString();
    }
}
