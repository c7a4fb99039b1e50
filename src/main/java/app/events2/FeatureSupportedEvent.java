/*
 * ESChatEvent that reports one integer feature value; equality, hash and text all depend on that
 * int alone.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class FeatureSupportedEvent extends ESChatEvent {
    public final int feature;

    public FeatureSupportedEvent(int feature) {
        super(null);
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FeatureSupportedEvent) && this.feature == ((FeatureSupportedEvent) obj).feature;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.valueOf(n).hashCode() is n itself, so feature 7 hashes to 7, matching equals,
        // which compares only this int.
        return Integer.valueOf(this.feature).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeatureSupported(feature=");
        sb.append(this.feature);
        sb.append(')');
        return sb.toString();
    }
}
