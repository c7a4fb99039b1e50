/*
 * Value object that groups a list of Action entries under a screen id. The constructor fixes show
 * at false, so every instance has show set to false.
 */
package dpad.actions;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

public final class ActionGroup {
    public final int screenId;
    public final boolean show;
    public final List<Action> actions;

    public ActionGroup(int screenId, ArrayList<Action> actions) {
        a_2.k("actions", actions);
        this.screenId = screenId;

        this.show = false;
        // The group keeps the caller's list itself, so later changes to that list also change this
        // group's equals and hashCode.
        this.actions = actions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionGroup)) {
            return false;
        }
        ActionGroup other = (ActionGroup) o;
        if (this.screenId != other.screenId) {
            return false;
        }
        if (this.show != other.show) {
            return false;
        }
        if (!a_2.d(this.actions, other.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For screenId 3 and an empty list: (3 * 31 + 0) * 31 = 2883, plus the empty list's hash
        // of 1, gives 2884.
        return this.actions.hashCode() + (((Integer.hashCode(this.screenId) * 31) + (this.show ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "ActionGroup(screenId=" + this.screenId + ", show=" + this.show + ", actions=" + this.actions + ")";
    }
}
