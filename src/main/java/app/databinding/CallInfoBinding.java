package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Base binding of a received image with text, included in a received message.
 */
public abstract class CallInfoBinding extends e_2 {

    public CallInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
