/*
 * A snack bar event describing a call end. It holds a view, a reason, a call title, a doMessage
 * flag and the CallEndedEvent, and all five take part in equality and hashing. View, reason and
 * title may be null. The event is passed to a_2.k before any field is set.
 */
package app.snackbar.events;

import android.view.View;
import android.widget.LinearLayout;

import app.call.CallEndedEvent;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.util.SnackBarUtil;

public final class ShowCallEndSnackBar extends SnackBarUtil.SnackBarEvent {
    public final View view;
    public final String reason;
    public final String callTitle;
    public final boolean doMessage;
    public final CallEndedEvent event;

    public ShowCallEndSnackBar(final LinearLayout view, final String reason, final String callTitle, final boolean doMessage, final CallEndedEvent event) {
        super(null);
        // The parameter name "event" goes to a_2.k together with the value, before any assignment.
        a_2.k("event", event);
        this.view = view;
        this.reason = reason;
        this.callTitle = callTitle;
        this.doMessage = doMessage;
        this.event = event;
    }

    public String toString() {
        return "ShowCallEndSnackBar(view=" + this.view + ", reason=" + this.reason + ", callTitle=" + this.callTitle + ", doMessage=" + this.doMessage + ", event=" + this.event + ')';
    }

    public int hashCode() {
        // Null view, reason and title each count as 0, and doMessage counts as 1 or 0. The event
        // is hashed without a null check, so a null event would throw NullPointerException here.
        // Example: all three strings and the view null, doMessage true, event hash 5 gives ((0 *
        // 31 + 0) * 31 + 0) * 31 = 0, then (0 + 1) * 31 + 5 = 36.
        int result = this.view == null ? 0 : this.view.hashCode();
        result = result * 31 + (this.reason == null ? 0 : this.reason.hashCode());
        result = result * 31 + (this.callTitle == null ? 0 : this.callTitle.hashCode());
        result = result * 31;
        int doMessageHash = this.doMessage ? 1 : 0;

        return (result + doMessageHash) * 31 + this.event.hashCode();
    }

    public boolean equals(final Object o) {
        // Fields are compared in declaration order and the first difference returns false. The
        // flag is compared directly; the other fields go through a_2.d.
        if (this != o) {
            if (!(o instanceof app.snackbar.events.ShowCallEndSnackBar)) {
                return false;
            }

            app.snackbar.events.ShowCallEndSnackBar other = (app.snackbar.events.ShowCallEndSnackBar) o;
            if (!a_2.d(this.view, other.view)) {
                return false;
            }

            if (!a_2.d(this.reason, other.reason)) {
                return false;
            }

            if (!a_2.d(this.callTitle, other.callTitle)) {
                return false;
            }

            if (this.doMessage != other.doMessage) {
                return false;
            }

            if (!a_2.d(this.event, other.event)) {
                return false;
            }
        }

        return true;
    }
}
