/*
 * Gives each permission scope a string resource id and a color resource id, read through two
 * getters, with ANY reusing the contextual pair.
 */
package com.milalia.eptt.android.permissions;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;

@Keep
public enum PermissionScopeEnum {
    NECESSARY(R.string.scope_necessary, R.color.scope_necessary),
    PROVISIONED(R.string.scope_provisioned, R.color.scope_provisioned),
    CONTEXTUAL(R.string.scope_contextual, R.color.scope_contextual),
    // Treated the same as a Contextual permission
    ANY(R.string.scope_contextual, R.color.scope_contextual);

    /**
     * Both ids are fixed per constant at construction and returned unchanged, so ANY and
     * CONTEXTUAL return equal values from both getters.
     */
    private final int labelResId;
    private final int colorResId;

    PermissionScopeEnum(int labelResId, int colorResId) {
        this.labelResId = labelResId;
        this.colorResId = colorResId;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    public final int getColorResId() {
        return colorResId;
    }
}
