/*
 * Holds one CoreStateAccessor, handing it to a_2.k with the label "commonUsc" before storing it in
 * usc.
 */
package app.optionsmenu;

import app.state.CoreStateAccessor;
import com.google.gson.internal.bind.a_2;

public final class CommonUscHolder {
    public final CoreStateAccessor usc;

    public CommonUscHolder(CoreStateAccessor usc) {
        a_2.k("commonUsc", usc);
        this.usc = usc;
    }
}
