/*
 * Immutable value with an int id, title and order, an optional icon and a show callback. equals
 * compares the ints with == and compares icon and show through a_2.d. hashCode and toString cover
 * all five fields.
 */
package dpad.actions;

import util.Logger2;
import kotlin.jvm.functions.Function0;
import com.google.gson.internal.bind.a_2;

public final class Action {
    public final int id;
    public final int title;
    /**
     * This field is nullable, and a null icon contributes 0 to hashCode.
     */
    public final Integer icon;
    public final int order;
    public final Function0<Boolean> show;

    public Action(int id, int title, Integer icon, int order, Function0<Boolean> show) {
        a_2.k("show", show);
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.order = order;
        this.show = show;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Action)) {
            return false;
        }
        Action other = (Action) o;
        if (this.id != other.id) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        if (!a_2.d(this.icon, other.icon)) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        if (!a_2.d(this.show, other.show)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        // With id 2, the running value entering this step is 2 * 31 = 62.
        int titleHash = Logger2.combineHash(this.title, result, 31);
        Integer num = this.icon;
        int iconHash = (titleHash + (num == null ? 0 : num.hashCode())) * 31;
        int orderHash = Logger2.combineHash(this.order, iconHash, 31);
        // This dereferences show without a null check, so a null show would throw here.
        return this.show.hashCode() + orderHash;
    }

    @Override
    public final String toString() {
        return "Action(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", order=" + this.order + ", show=" + this.show + ")";
    }
}
