/*
 * Abstract base for a layout with no view fields: it forwards the component and root to the e_2
 * constructor with a trailing 0 and stores nothing.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.e_2;

public abstract class BaseAboutHeaderBinding
        extends e_2 {

    public BaseAboutHeaderBinding(Object dbComponent,
                           View root)
    {
        super(dbComponent, root, 0);
    }
}
