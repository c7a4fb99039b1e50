package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the legal information card of the about screen, with a header and a body.
 */
public abstract class AboutLegalCardBaseBinding extends e_2 {

    public final AboutLegalBodyBinding legalBodyBinding;
    
    public final AboutLegalHeaderBinding legalHeaderBinding;
    
    public final androidx.cardview.widget.CardView legalCardView;
    
    /**
     * The order is body, card, header. The two included bindings differ in type, so swapping them
     * fails to compile.
     */
    public AboutLegalCardBaseBinding(Object _bindingComponent, View _root
        , AboutLegalBodyBinding legalBodyBinding
        , androidx.cardview.widget.CardView legalCardView
        , AboutLegalHeaderBinding legalHeaderBinding
    ) {
        // Reserves two observed local fields.
        super(_bindingComponent, _root, 2);
        this.legalBodyBinding = legalBodyBinding;
        this.legalCardView = legalCardView;
        this.legalHeaderBinding = legalHeaderBinding;
    }
}
