/*
 * Call-widget title for the idle state that names the last talker. It passes the
 * call_widget_idle_last resource to Title and keeps the talker string for equality, hashing and
 * toString.
 */
package app.groupchat;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;

public final class LastTalkerTitle extends CallWidgetViewModel.Title {
    public final String talker;

    public LastTalkerTitle(String talker) {
        super(R.string.call_widget_idle_last, null);
        com.google.gson.internal.bind.a_2.k("talker", talker);
        this.talker = talker;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastTalkerTitle)) {
            return false;
        }
        LastTalkerTitle lastTalkerTitle = (LastTalkerTitle) obj;
        return com.google.gson.internal.bind.a_2.d(this.talker, lastTalkerTitle.talker);
    }

    @Override
    public final int hashCode() {
        // The hash comes from talker alone, matching equals, so two titles for the same talker
        // collide as map keys and compare equal.
        return this.talker.hashCode();
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("Last(talker="), this.talker, ')');
    }
}
