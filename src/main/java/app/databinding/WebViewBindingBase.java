/*
 * Holds a Toolbar and a WebView as public final fields for a subclass to fill. The static inflate
 * builds the binding from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.renvetro.eptt.android.R;

import androidx.databinding.e_2;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

public abstract class WebViewBindingBase extends e_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final Toolbar toolbar;
    public final WebView webView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public WebViewBindingBase(Object bindingComponent, View root
            , Toolbar toolbar, WebView webView) {
        // Passes 0, the same value as LOCAL_FIELD_COUNT, as the third argument.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.webView = webView;
    }


    /** Inflates layout/oauth_frag, the sign-in web view screen. */
    public static WebViewBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Arguments go unchanged to e_2.N with the layout id and a null last argument.
        return e_2.N(inflater, R.layout.oauth_frag, parent, attachToParent, null);
    }
}
