/*
 * Abstract base activity for the app that adds nothing beyond PttActivity2.
 */
package app.base4;

import com.milalia.eptt.android.PttActivity2;

public abstract class AppBaseActivity extends PttActivity2 {
}
