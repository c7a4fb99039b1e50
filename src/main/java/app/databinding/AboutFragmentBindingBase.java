/*
 * Holds the card view and the two included bindings as final fields, set once by the subclass
 * constructor. The superclass receives the binding component, the root view and the count 2.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AboutFragmentBindingBase extends e_2 {

    public final AboutCardHeaderBindingBase headerBinding;
    public final BaseAboutHeaderBinding bodyBinding;
    public final CardView cardView;

    public AboutFragmentBindingBase(Object bindingComponent, View root, AboutCardHeaderBindingBase headerBinding, CardView cardView, BaseAboutHeaderBinding bodyBinding) {
        super(bindingComponent, root, 2);
        this.headerBinding = headerBinding;
        this.cardView = cardView;
        this.bodyBinding = bodyBinding;
    }
}
