package x0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The core library's window insets listener under its renamed name: f is onApplyWindowInsets.
 */
public interface a0_2 extends OnApplyWindowInsetsListener {
    WindowInsetsCompat f(View v, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return f(v, insets);
    }
}
