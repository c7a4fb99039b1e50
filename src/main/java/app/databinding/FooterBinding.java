/*
 * Abstract base binding holding five views of one layout: title, subtitle, footer text, action
 * button and toolbar. It forwards the binding component and root view to the superclass with a
 * fixed 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class FooterBinding extends androidx.databinding.e_2 {

    public final Button actionButton;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Arguments after view run title, button, subtitle, footer, toolbar, which differs from the
     * field order.
     */
    public FooterBinding(final Object bindingComponent, final View view, final TextView titleText, final Button actionButton, final TextView subtitleText, final TextView footerText, final Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }
    public static final int layoutId;

    static {
        layoutId = 0;
    }
}
