/*
 * Holds three TextInputEditText fields, an ImageView and a Toolbar for a form screen, set once by
 * a subclass through the constructor. The static inflate builds the binding from the layout
 * resource.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;

public abstract class EditFieldsBindingBase extends e_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final TextInputEditText emailAdr;
    public final TextInputEditText secondField;
    public final TextInputEditText thirdField;
    public final ImageView imageView;
    public final Toolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters match the field order one to one: emailAdr first, then secondField, thirdField,
     * imageView and toolbar.
     */
    public EditFieldsBindingBase(Object bindingComponent, View root
            , TextInputEditText emailAdr, TextInputEditText secondField, TextInputEditText thirdField, ImageView imageView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.emailAdr = emailAdr;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    /** Inflates layout/email_support_frag, the support e-mail form these fields belong to. */
    public static EditFieldsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Caller arguments go unchanged to e_2.N with the layout id and a null last argument.
        return e_2.N(inflater, R.layout.email_support_frag, parent, attachToParent, null);
    }
}
