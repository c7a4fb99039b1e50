/*
 * Abstract holder for a card with two ConstraintLayouts, a message TextView and an OK Button, each
 * stored once by the constructor in a public final field.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class ButtonCardBinding extends e_2 {
    public static final int placeholderId = 0;
    public final ConstraintLayout buttonLayout;
    public final ConstraintLayout contentLayout;
    public final TextView messageView;
    public final Button okButton;

    /**
     * contentLayout is taken before buttonLayout, the reverse of the field order.
     */
    public ButtonCardBinding(Object bindingComponent, View root, ConstraintLayout contentLayout, ConstraintLayout buttonLayout, TextView messageView, Button okButton) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.messageView = messageView;
        this.okButton = okButton;
    }
}
