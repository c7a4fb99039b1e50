/*
 * Click handler tied to one message in a GroupHolder row. Each click passes the message's image
 * string to the holder's clickCallback, with null replaced by an empty string, so the callback
 * always gets a String.
 */
package app.messages2;

import android.view.View;

import app.messaging3.ESChatMessage;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final GroupHolder holder;
    public final ESChatMessage item;

    public ActionClickListener2(GroupHolder holder, ESChatMessage item, int kind) {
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
