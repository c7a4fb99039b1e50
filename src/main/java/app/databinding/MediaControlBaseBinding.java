/*
 * Stores the ten views of a control layout in final public fields that callers read directly.
 * Nothing is bound or updated here. The base constructor receives 0 as its third argument, as the
 * other bases here without included layouts do.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with two buttons, three icons, two progress bars and two labels.
 */
public abstract class MediaControlBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;

    /**
     * The parameter order differs from the field order: the layout comes third, after both
     * buttons, and the progress bars come before the labels. A subclass must pass its casts in
     * this parameter order. Several parameters share a type, so a swap would still compile.
     */
    public MediaControlBaseBinding(Object _bindingComponent, View _root
            , ImageButton firstButton
            , ImageButton secondButton
            , ConstraintLayout controlsLayout
            , ImageView firstIcon
            , ImageView secondIcon
            , ImageView thirdIcon
            , ProgressBar firstProgress
            , ProgressBar secondProgress
            , AppCompatTextView firstLabel
            , AppCompatTextView secondLabel
    ) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.controlsLayout = controlsLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
