/*
 * Builds two fixed view-id tables for the provisioning screen. One chains the free-trial text to
 * the provision button, then the code field, then the hamburger image; the other runs backwards.
 */
package app.dpad;

import com.renvetro.eptt.android.R;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.fragment.listeners.AppHelperBase;

public final class ProvisionFocusMaps extends AppHelperBase {

    public final LinkedHashMap nextFocusMap;
    public final LinkedHashMap prevFocusMap;

    public ProvisionFocusMaps() {
        super();
        this.nextFocusMap =
            MapsKt.linkedMapOf(
                new Pair<>(R.id.provisionButton, R.id.activationCodeEditText),
                new Pair<>(R.id.activationCodeEditText, R.id.imgHamburger),
                new Pair<>(R.id.freeTrialText, R.id.provisionButton)
            );
        // Each pair reverses one from the first table, so the free-trial text appears here only as
        // a target.
        this.prevFocusMap =
            MapsKt.linkedMapOf(
                new Pair<>(R.id.imgHamburger, R.id.activationCodeEditText),
                new Pair<>(R.id.activationCodeEditText, R.id.provisionButton),
                new Pair<>(R.id.provisionButton, R.id.freeTrialText)
            );
    }
}
