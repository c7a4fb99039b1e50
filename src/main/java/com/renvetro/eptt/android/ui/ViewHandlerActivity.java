/*
 * Adds nothing to ViewBaseActivity; it only gives that activity a final class in this package.
 */
package com.renvetro.eptt.android.ui;

import viewhandler.ViewBaseActivity;

public final class ViewHandlerActivity extends ViewBaseActivity {

}
