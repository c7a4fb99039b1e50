/*
 * Abstract holder for a title text, a progress bar and a message text, set once by a subclass
 * constructor. inflate names layout/splash_frag and forwards the caller's parent, attach flag and
 * a null component to e_2.N.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.renvetro.eptt.android.R;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Base layout with Progress bar, message and title.
 */

public abstract class BaseProgressBinding
        extends e_2
{
    public static final int DEFAULT_VALUE;
    // view holders
    public final ProgressBar loadingProgress;
    public final TextView messageText;
    public final TextView titleText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The title comes before the progress bar in the parameters although its field is declared
     * last, and _progressLoader is stored as loadingProgress. Swapping the two TextView arguments
     * would still compile and show the message where the title belongs.
     */
    public BaseProgressBinding(
            Object dataBindingComponent,
            View root,
            TextView _titleText,
            ProgressBar _progressLoader,
            TextView _messageText)
    {
        super(dataBindingComponent, root, 0);
        this.titleText = _titleText;
        this.loadingProgress = _progressLoader;
        this.messageText = _messageText;
    }


    /** Inflates layout/splash_frag, the splash screen's progress layout. */
    public static BaseProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return e_2.N(inflater, R.layout.splash_frag, parent, attachToParent, null);
    }
}//end of BaseProgressBinding
