/*
 * Call-widget title built on the call_widget_rx resource that records the talker. Equality,
 * hashing and toString use the talker only.
 */
package app.groupchat;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;

public final class RxTitle extends CallWidgetViewModel.Title {
    public final String talker;

    public RxTitle(String talker) {
        super(R.string.call_widget_rx, null);
        this.talker = talker;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RxTitle)) {
            return false;
        }
        RxTitle other = (RxTitle) obj;
        return com.google.gson.internal.bind.a_2.d(this.talker, other.talker);
    }

    @Override
    public final int hashCode() {
        // talker must be non-null before hashing: the constructor stores the argument as given,
        // and this calls talker.hashCode() directly.
        return this.talker.hashCode();
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("RX(talker="), this.talker, ')');
    }
}
