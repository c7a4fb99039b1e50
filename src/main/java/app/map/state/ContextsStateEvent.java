/*
 * Mutable record of enabled or disabled states for four map context buttons. applyMapContext
 * rewrites all four fields so that exactly one ends ENABLED. equals and hashCode are computed from
 * the current field values.
 */
package app.map.state;

import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.viewmodel.ButtonStateEnum;

public final class ContextsStateEvent {
    public ButtonStateEnum allContacts;
    public ButtonStateEnum currentSelectedTxCall;
    public ButtonStateEnum contacts;
    public ButtonStateEnum group;

    public ContextsStateEvent(ButtonStateEnum allContacts, ButtonStateEnum currentSelectedTxCall, ButtonStateEnum contacts, ButtonStateEnum group) {
        this.allContacts = allContacts;
        this.currentSelectedTxCall = currentSelectedTxCall;
        this.contacts = contacts;
        this.group = group;
    }

    // Enables only the button of the given context; all contacts when there is none.
    public final void applyMapContext(MapContextEnum mce) {
        // All four fields are reset before one is enabled; without this step, a button enabled by
        // an earlier call or by the constructor would stay ENABLED alongside the new one.
        this.allContacts = ButtonStateEnum.DISABLED;
        this.currentSelectedTxCall = ButtonStateEnum.DISABLED;
        this.contacts = ButtonStateEnum.DISABLED;
        this.group = ButtonStateEnum.DISABLED;
        if (mce == null) {
            this.allContacts = ButtonStateEnum.ENABLED;
            return;
        }
        // Example: CONTACTS leaves contacts ENABLED and the other three DISABLED. Any enum value
        // not listed falls to default and enables allContacts, the same result as null.
        switch (mce) {
            case CURRENT_SELECTED_TX_CALL:
                this.currentSelectedTxCall = ButtonStateEnum.ENABLED;
                return;
            case CONTACTS:
                this.contacts = ButtonStateEnum.ENABLED;
                return;
            case GROUP:
                this.group = ButtonStateEnum.ENABLED;
                return;
            default:
                this.allContacts = ButtonStateEnum.ENABLED;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContextsStateEvent)) {
            return false;
        }
        ContextsStateEvent that = (ContextsStateEvent) other;
        if (allContacts != that.allContacts) return false;
        if (currentSelectedTxCall != that.currentSelectedTxCall) return false;
        if (contacts != that.contacts) return false;
        return group == that.group;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null here. The fields are public and reassignable, so changing
        // one alters the hash of an instance already stored in a hash-based collection.
        int r = allContacts.hashCode() * 31;
        r = (r + currentSelectedTxCall.hashCode()) * 31;
        r = (r + contacts.hashCode()) * 31;
        return r + group.hashCode();
    }

    @Override
    public final String toString() {
        return "ContextsStateEvent(allContacts=" + allContacts + ", currentSelectedTxCall=" + currentSelectedTxCall + ", contacts=" + contacts + ", group=" + group + ")";
    }
}
