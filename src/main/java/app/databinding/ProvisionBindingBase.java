/*
 * Holds the twelve views used by both activation layouts as public final fields, filled once by
 * ProvisionBinding or ProvisionCompactBinding. Each subclass passes null for the fields it does
 * not fill. Which fields are set therefore depends on the subclass that built the binding.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ProvisionBindingBase extends e_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final TextInputEditText activationCodeEditText;
    public final TextView freeTrialText;
    public final FloatingActionButton emailFab;
    public final CoordinatorLayout fabCoordinatorLayout;
    public final TextView emailText;
    public final ImageView logo;
    public final TextView copyright;
    public final ImageView hamburgerIcon;
    public final Button provisionButton;
    public final LinearLayout quitLayout;
    public final ScrollView scrollContainer;
    public final TextView versionText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters match the declared field order one to one, so the argument position alone decides
     * which field a view lands in.
     */
    public ProvisionBindingBase(Object bindingComponent, View root
            , TextInputEditText activationCodeEditText, TextView freeTrialText, FloatingActionButton emailFab, CoordinatorLayout fabCoordinatorLayout, TextView emailText, ImageView logo, TextView copyright, ImageView hamburgerIcon, Button provisionButton, LinearLayout quitLayout, ScrollView scrollContainer, TextView versionText) {
        // The third argument is 0, the same value as LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.activationCodeEditText = activationCodeEditText;
        this.freeTrialText = freeTrialText;
        this.emailFab = emailFab;
        this.fabCoordinatorLayout = fabCoordinatorLayout;
        this.emailText = emailText;
        this.logo = logo;
        this.copyright = copyright;
        this.hamburgerIcon = hamburgerIcon;
        this.provisionButton = provisionButton;
        this.quitLayout = quitLayout;
        this.scrollContainer = scrollContainer;
        this.versionText = versionText;
    }
}
