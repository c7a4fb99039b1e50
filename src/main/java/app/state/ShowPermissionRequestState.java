/*
 * Permission output event asking for the request prompt for one PermissionItemRequest; equality,
 * hash and text depend on the request alone.
 */
package app.state;

import app.permission.PermissionItemRequest;

import com.google.gson.internal.bind.a_2;

public final class ShowPermissionRequestState extends PermissionOutputEvent {
    public final PermissionItemRequest request;

    public ShowPermissionRequestState(final PermissionItemRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Equal only to another ShowPermissionRequestState whose request passes a_2.d; a
            // ShowPermissionDeniedState holding the same request is not equal.
            if (obj instanceof ShowPermissionRequestState) {
                final ShowPermissionRequestState showPermissionRequestState = (ShowPermissionRequestState) obj;
                if ((a_2.d(this.request, showPermissionRequestState.request))) {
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
        // Renders as ShowPermissionRequest(request=...) with the request's own toString inside the
        // parentheses.
        return (new StringBuilder("ShowPermissionRequest(request=")).append(this.request).append(')').toString();
    }
}
