/*
 * Radio button that can tint its button with colors derived from the Material theme. The
 * constructor wraps the context in an overlay theme, applies any explicit tint from the attributes
 * and reads the theme-colors flag. onAttachedToWindow applies the theme tint only when no tint is
 * set, and setUseMaterialThemeColors switches it on or off. The theme-based ColorStateList is
 * built once and cached in materialTintList.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.sonimtech.csmlib.R;

import app.keystore.Logger2;
import app.theme.StyleableAttrs;
import androidx.core.widget.CompoundButtonCompat;
import util.GoogleMapUtils;
import com.google.android.material.internal.ThemeEnforcement;

public final class ThemedRadioButton extends AppCompatRadioButton {

    /**
     * Rows are matched in order against the button's state, and a negative attribute means that
     * state is absent. Each row pairs with the color at the same index in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] STATE_COLORS = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;
    public ColorStateList materialTintList;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(GoogleMapUtils.wrapWithOverlayTheme(context,
                attrs,
                R.attr.radioButtonStyle,
                com.renvetro.eptt.android.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs, R.attr.radioButtonStyle);

        Context context2 = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                context2,
                attrs,
                StyleableAttrs.attrIdsT,
                R.attr.radioButtonStyle,
                com.renvetro.eptt.android.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 of the styled attributes is an explicit button tint, and index 1 is the
        // theme-colors flag, which defaults to false. The array is recycled once both are read.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, Logger2.getColorStateList(context2, a, 0));
        }
        this.useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Waiting until attachment lets an explicit tint, from attributes or code, take
        // precedence; the theme tint is applied only if none is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any button tint, including one set earlier from the
            // attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built from the theme on first use and never rebuilt, so later theme changes don't
        // refresh it. Enabled and checked uses the activated control color at 1.0, enabled and
        // unchecked uses onSurface at 0.54, and both disabled rows use onSurface at 0.38;
        // compositeColor combines each with colorSurface.
        if (materialTintList == null) {
            int controlActivated = Logger2.getThemeColor(this, R.attr.colorControlActivated);
            int onSurface = Logger2.getThemeColor(this, com.renvetro.eptt.android.R.attr.colorOnSurface);
            int colorSurface = Logger2.getThemeColor(this, com.renvetro.eptt.android.R.attr.colorSurface);
            int[] colors = new int[] {
                    Logger2.compositeColor(colorSurface, 1.0F, controlActivated),
                    Logger2.compositeColor(colorSurface, 0.54F, onSurface),
                    Logger2.compositeColor(colorSurface, 0.38F, onSurface),
                    Logger2.compositeColor(colorSurface, 0.38F, onSurface)
            };
            materialTintList = new ColorStateList(STATE_COLORS, colors);
        }
        return materialTintList;
    }
}
