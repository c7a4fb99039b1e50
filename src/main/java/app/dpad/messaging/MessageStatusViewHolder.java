/*
 * Holds the views and helpers for one sent-message row and turns recipient, delivered and read
 * counts into the row's status texts and colors. Its callback is what ImageContextMenuListener
 * invokes with the image string when a context menu opens on this row.
 */
package app.dpad.messaging;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.h_2;

import kotlin.jvm.functions.Function1;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder;

import app.databinding.SendMessageBinding;
import datetime.DateTimeFormatHelper;

public final class MessageStatusViewHolder extends h_2 {
  public final Context context;

  public final SendMessageBinding binding;

  public final Function1 callback;

  public final DateTimeFormatHelper dateFormatter;

  public final DpadContextMenuBuilder menuHandler;

  public static final int DEFAULT_STATUS;

  static {
    DEFAULT_STATUS = 0;
  }

  public MessageStatusViewHolder(SendMessageBinding sendMessageBinding, DateTimeFormatHelper dateTimeFormatHelper, Context context, DpadContextMenuBuilder dpadContextMenuBuilder, Function1 callback) {
    super(sendMessageBinding.k);
    this.binding = sendMessageBinding;
    this.dateFormatter = dateTimeFormatHelper;
    this.context = context;
    this.menuHandler = dpadContextMenuBuilder;
    this.callback = callback;
  }

  /**
   * The counts are not checked against each other; each color compares a count with
   * recipientCount, so a count at or above it is green, a count above zero but below it is
   * yellow_start, and zero or less is red.
   */
  public final void updateStatusText(TextView readView, TextView deliveredView, int recipientCount, int deliveredCount, int readCount) {
    int unread = R.string.unread;
    int undelivered = R.string.undelivered;
    Context context = this.context;
    if (recipientCount > 0) {
      // One recipient gets plain words; more get the summaries formatted with the count and the
      // total, e.g. 3 recipients, 2 delivered and 0 read give delivered_summary(2, 3) in
      // yellow_start and read_summary(0, 3) in red.
      if (recipientCount == 1) {
        deliveredView.setText(context.getString(deliveredCount > 0 ? R.string.delivered : undelivered));
        readView.setText(context.getString(readCount > 0 ? R.string.read : unread));
      } else {
        deliveredView.setText(context.getString(R.string.delivered_summary, new Object[] { Integer.valueOf(deliveredCount), Integer.valueOf(recipientCount) }));
        readView.setText(context.getString(R.string.read_summary, new Object[] { Integer.valueOf(readCount), Integer.valueOf(recipientCount) }));
      }
      deliveredView.setTextColor(deliveredCount >= recipientCount ? context.getColor(R.color.green)
          : deliveredCount > 0 ? context.getColor(R.color.yellow_start) : context.getColor(R.color.red));
      readView.setTextColor(readCount >= recipientCount ? context.getColor(R.color.green)
          : readCount > 0 ? context.getColor(R.color.yellow_start) : context.getColor(R.color.red));
    } else {
      // With zero or fewer recipients both views show undelivered and unread but keep whatever
      // text color they had before.
      deliveredView.setText(context.getString(R.string.undelivered));
      readView.setText(context.getString(R.string.unread));
    }
  }
}
