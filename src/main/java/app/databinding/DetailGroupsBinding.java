package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class DetailGroupsBinding extends e_2 {
    public static final int placeholderId = 0;
    public final Group groupA;
    public final Group groupB;
    public final Group groupC;
    public final Group groupD;
    public final MessageSentContentBindingBase includeB;
    public final BaseImageMessageBinding includeC;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;

    /**
     * Groups and includes are interleaved in the argument order; the four Groups share a type, as
     * do the six labels, so a swapped pair compiles but binds the wrong view.
     */
    public DetailGroupsBinding(Object bindingComponent, View root, Group groupA, MessageSentContentBindingBase includeB, Group groupB, Group groupC, BaseImageMessageBinding includeC, Group groupD, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF) {
        // The 2 passed up matches the two included bindings, includeB and includeC.
        super(bindingComponent, root, 2);
        this.groupA = groupA;
        this.includeB = includeB;
        this.groupB = groupB;
        this.groupC = groupC;
        this.includeC = includeC;
        this.groupD = groupD;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
    }
}
