package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.e_2;

/**
 * Base layout with a compose button.
 */

public abstract class BaseComposeNavBinding
        extends e_2
{
    // view holders
    public final View composeButton;

    /**
     * Takes any View, so subclasses may pass a Button or another widget as the compose button.
     */
    public BaseComposeNavBinding(
            Object dataBindingComponent,
            View root,
            View _composeButton)
    {
        super(dataBindingComponent, root, 0);

        // layout view holders
        this.composeButton = _composeButton;
    }

}//end of BaseComposeNavBinding
