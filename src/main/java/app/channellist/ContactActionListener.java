/*
 * Callbacks for contact clicks, contact long clicks that return a boolean, and divider clicks.
 */
package app.channellist;

import app.call.ContactItem;

public interface ContactActionListener {
    void onContactClick(ContactItem item);
    boolean onContactLongClick(ContactItem item);
    void onDividerClick();
}
