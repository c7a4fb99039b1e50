/*
 * Intent event telling whether launching the service should also finish the activity; equality and
 * hash depend only on that flag.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

public final class LaunchServiceEvent extends IntentEvent {

    public final boolean finishActivity;

    public LaunchServiceEvent(boolean finishActivity) {
        super(null);
        this.finishActivity = finishActivity;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof LaunchServiceEvent && this.finishActivity == ((LaunchServiceEvent) other).finishActivity;
    }

    public int hashCode() {
        // The hash is 1 for true and 0 for false; the next step maps 1 to 1 and keeps 0, so it
        // changes nothing.
        int value = this.finishActivity ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    public String toString() {
        StringBuilder stringBuilder = new java.lang.StringBuilder();
        stringBuilder.append("LaunchService(finishActivity=");
        stringBuilder.append(this.finishActivity);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
