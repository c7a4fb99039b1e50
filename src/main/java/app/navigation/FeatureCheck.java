/*
 * Immutable pair of boolean flags, messFeatureCheck and mapFeatureCheck, compared and hashed by
 * value.
 */
package app.navigation;

import app.keystore.Logger2;

public final class FeatureCheck {
    public final boolean messFeatureCheck;
    public final boolean mapFeatureCheck;

    public FeatureCheck(boolean messFeatureCheck, boolean mapFeatureCheck) {
        this.messFeatureCheck = messFeatureCheck;
        this.mapFeatureCheck = mapFeatureCheck;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureCheck)) {
            return false;
        }
        FeatureCheck featureCheck = (FeatureCheck) obj;
        if (this.messFeatureCheck != featureCheck.messFeatureCheck) {
            return false;
        }
        return this.mapFeatureCheck == featureCheck.mapFeatureCheck;
    }

    @Override
    public final int hashCode() {
        // Example: messFeatureCheck true and mapFeatureCheck false give 1*31+0 = 31. The four
        // combinations hash to 0, 1, 31 and 32, so no two collide.
        return ((this.messFeatureCheck ? 1 : 0) * 31) + (this.mapFeatureCheck ? 1 : 0);
    }

    @Override
    public final String toString() {
        // mapFeatureCheck is read first and then passed with ')' to finish the text after the
        // first field.
        boolean mapCheck = this.mapFeatureCheck;
        StringBuilder builder = new StringBuilder("FeatureCheck(messFeatureCheck=");
        builder.append(this.messFeatureCheck);
        builder.append(", mapFeatureCheck=");
        return Logger2.appendAndClose(builder, mapCheck, ')');
    }
}
