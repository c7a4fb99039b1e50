package dpad.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder;

import java.util.ArrayList;

public final class ActionGroupBuilder {
    public final ArrayList<Action> actions = new ArrayList<>();
    public int currentScreenId = -1;

    /**
     * Each call appends one action, in call order; the builder's startIndex, endIndex, position
     * and flags become id, title, icon and priority.
     */
    public final void action(Function1<? super ActionBuilder, Unit> block) {
        a_2.k("block", block);
        ArrayList<Action> arrayList = this.actions;
        ActionBuilder builder = new ActionBuilder();
        block.invoke(builder);
        arrayList.add(new Action(builder.startIndex, builder.endIndex, builder.position, builder.flags, builder.showAction));
    }
}
