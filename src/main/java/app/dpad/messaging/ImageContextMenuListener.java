/*
 * Fills the context menu for an image in a message row and reports the image to the row's holder.
 * Kind 0 expects the holder to be a MessageViewHolder and any other kind a
 * MessageStatusViewHolder; a holder of the wrong type makes the cast throw ClassCastException.
 */
package app.dpad.messaging;

import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.h_2;

import com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder;

public final class ImageContextMenuListener implements View.OnCreateContextMenuListener {
  public final h_2 holder;

  public final String image;

  public final int kind;

  public ImageContextMenuListener(h_2 holder, String image, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.image = image;
  }

  @Override
  public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
    switch (this.kind) {
      case 0:
        MessageViewHolder messageViewHolder = (MessageViewHolder) this.holder;
        // With a null menu nothing is populated and the callback is not invoked; otherwise the
        // menu is filled first and then the holder's callback receives the image string.
        if (contextMenu != null) {
          DpadContextMenuBuilder.populate(contextMenu);
          messageViewHolder.callback.invoke(this.image);
        }
        break;
      default:
        MessageStatusViewHolder messageStatusViewHolder = (MessageStatusViewHolder) this.holder;
        if (contextMenu == null) break;
        DpadContextMenuBuilder.populate(contextMenu);
        messageStatusViewHolder.callback.invoke(this.image);
        break;
    }
  }
}
