/*
 * Adds nothing to PttActivity2; it only gives that activity a final class in this package.
 */
package com.renvetro.eptt.android.ui;

import com.milalia.eptt.android.PttActivity2;

public final class PttActivity extends PttActivity2 {

}
