/*
 * Click handler tied to one message in a ContactListHolder row. Each click passes the message's
 * image string to the holder's clickCallback, with null replaced by an empty string, so the
 * callback always gets a String.
 */
package app.messages2;

import android.view.View;

import app.messaging3.ESChatMessage;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactListHolder holder;
    public final ESChatMessage item;

    public ActionClickListener(ContactListHolder holder, ESChatMessage item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        String image = item.image;
        if (image == null) {
            image = "";
        }
        holder.clickCallback.invoke(image);
    }
}
