/*
 * Tags an entry as a PERMISSION or a FEATURE, each holding the string resource id of its label.
 */
package com.milalia.eptt.android.permissions;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;

@Keep
public enum PermissionTypeEnum {
    PERMISSION(R.string.type_permission),
    FEATURE(R.string.type_feature);

    /**
     * Set once per constant and returned unchanged by getLabelResId.
     */
    private final int labelResId;

    PermissionTypeEnum(int labelResId) {
        this.labelResId = labelResId;
    }

    public final int getLabelResId() {
        return labelResId;
    }
}
