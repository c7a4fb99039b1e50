/*
 * Adds nothing to DpadPttActivity2; it only gives that activity a final class here.
 */
package com.renvetro.eptt.android.ui.dpad;

import com.milalia.eptt.android.dpad.DpadPttActivity2;

public final class DpadPttActivity extends DpadPttActivity2 {
}
