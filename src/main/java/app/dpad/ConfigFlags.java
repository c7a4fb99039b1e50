/*
 * Immutable value holding five feature switches and a default-view number, compared field by field
 * so a freshly built set can be checked against the previous one. Only setting, channel and
 * messaging have accessors; contact, recent and defaultView are read through the public fields.
 */
package app.dpad;

public final class ConfigFlags {
    public final boolean contact;
    public final boolean channel;
    public final boolean messaging;
    public final boolean recent;
    public final boolean setting;

    public final int defaultView;

    /**
     * defaultView is the second parameter, not the last, so positional callers must pass it
     * between contact and channel.
     */
    public ConfigFlags(boolean contact, int defaultView, boolean channel, boolean messaging, boolean recent, boolean setting) {
        this.contact = contact;
        this.channel = channel;
        this.messaging = messaging;
        this.recent = recent;
        this.setting = setting;
        this.defaultView = defaultView;
    }

    /** The settings screen is offered (feature key 14). */
    public final boolean isSettingEnabled() {
        return setting;
    }

    /** Channel mode is on (feature key 23). */
    public final boolean isModeEnabled() {
        return channel;
    }

    /** Messaging is offered (feature key 7). */
    public final boolean isFeatureEnabled() {
        return messaging;
    }

    @Override
    public final boolean equals (Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ConfigFlags)) { return false; }
        ConfigFlags oth = (ConfigFlags) other;
        if (this.contact != oth.contact) { return false; }
        if (this.channel != oth.channel) { return false; }
        if (this.messaging != oth.messaging) { return false; }
        if (this.recent != oth.recent) { return false; }
        if (this.setting != oth.setting) { return false; }
        // All six fields take part, so a change in defaultView alone makes two sets unequal.
        if (this.defaultView != oth.defaultView) { return false; }
        return true;
    }

    @Override
    public final int hashCode () {
        // Folds the fields with factor 31 in declaration order; all switches true and defaultView
        // 0 give 1, 32, 993, 30784, 954305, then 29583455.
        int result = this.contact ? 1 : 0;
        result = result * 31 + (this.channel ? 1 : 0);
        result = result * 31 + (this.messaging ? 1 : 0);
        result = result * 31 + (this.recent ? 1 : 0);
        result = result * 31 + (this.setting ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.defaultView);
        return result;
    }

    @Override
    public final String toString () {
        return "ConfigFks(contact=" + this.contact + ", channel=" + this.channel + ", messaging=" + this.messaging + ", recent=" + this.recent + ", setting=" + this.setting + ", defaultView=" + this.defaultView + ")";
    }
}
