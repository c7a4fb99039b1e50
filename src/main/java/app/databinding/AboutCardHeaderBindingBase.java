/*
 * Holds seven view references as final fields, filled once by a subclass constructor, so callers
 * reach those views without looking them up. The superclass receives the binding component, the
 * root view and the count 0.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class AboutCardHeaderBindingBase extends e_2 {

    public final TextView extraView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView badgeView;
    public final TextView iconView;
    public final ConstraintLayout layout;

    /**
     * Arguments arrive in a different order from the field declarations. AboutFragmentBinding
     * casts its slot 3 to this type.
     */
    public AboutCardHeaderBindingBase(Object bindingComponent, View root, TextView titleView, TextView subtitleView, TextView iconView, TextView statusView, TextView extraView, ConstraintLayout layout, TextView badgeView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.extraView = extraView;
        this.layout = layout;
        this.badgeView = badgeView;
    }
}
