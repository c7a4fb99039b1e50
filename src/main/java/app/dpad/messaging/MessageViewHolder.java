/*
 * Holds the binding, date formatter, context, context menu builder and callback for one
 * received-message row; it does no binding work itself.
 */
package app.dpad.messaging;

import android.content.Context;

import androidx.recyclerview.widget.h_2;

import kotlin.jvm.functions.Function1;

import com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder;

import app.databinding.ReceiveMessageBaseBinding;
import datetime.DateTimeFormatHelper;

public final class MessageViewHolder extends h_2 {
  public final Context context;

  public final ReceiveMessageBaseBinding binding;

  /**
   * Invoked by ImageContextMenuListener with kind 0, which passes the image string after filling
   * the context menu.
   */
  public final Function1 callback;

  public final DateTimeFormatHelper dateFormatter;

  public final DpadContextMenuBuilder menuHandler;

  public MessageViewHolder(ReceiveMessageBaseBinding receiveMessageBaseBinding, DateTimeFormatHelper dateTimeFormatHelper, Context context, DpadContextMenuBuilder dpadContextMenuBuilder, Function1 callback) {
    super(receiveMessageBaseBinding.k);
    this.binding = receiveMessageBaseBinding;
    this.dateFormatter = dateTimeFormatHelper;
    this.context = context;
    this.menuHandler = dpadContextMenuBuilder;
    this.callback = callback;
  }
}
