/*
 * List row holder for group message details, keeping its binding, date formatter, context and the
 * click callback that ActionClickListener2 invokes with a message's image. bindReadStatus fills
 * two labels from transmitted, delivered and read counts.
 */
package app.messages2;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.h_2;

import kotlin.jvm.functions.Function1;

import com.renvetro.eptt.android.R;

import app.databinding.DetailGroupsBinding;

import datetime.DateTimeFormatHelper;

public final class GroupHolder extends h_2 {
    public final DetailGroupsBinding binding;
    public final DateTimeFormatHelper dc;
    public final Context c;
    public final Function1 clickCallback;

    public GroupHolder(
            DetailGroupsBinding binding,
            DateTimeFormatHelper dc,
            Context cxt,
            final Function1 clickCallback) {
        super(binding.k);

        this.binding = binding;
        this.dc = dc;
        this.c = cxt;
        this.clickCallback = clickCallback;
    }

    /**
     * visual gets the read status and delivered gets the delivery status. With exactly one
     * transmission each label shows a plain word; with more it shows count-of-total summaries.
     */
    public void bindReadStatus(final TextView visual, final TextView delivered, final int transmit, final int deliverd, final int read) {
        if (transmit > 0) {
            if (transmit == 1) {
                int str = R.string.delivered;
                if (deliverd <= 0) {
                    str = R.string.undelivered;
                }
                delivered.setText(c.getString(str));

                str = R.string.read;
                if (read <= 0) {
                    str = R.string.unread;
                }
                visual.setText(c.getString(str));
            } else {
                // For example, 2 delivered of 5 transmitted passes 2 and then 5 as the format
                // arguments.
                final String deliveriStr = c.getString(R.string.delivered_summary, deliverd, transmit);
                delivered.setText(deliveriStr);
                final String readStr = c.getString(R.string.read_summary, read, transmit);
                visual.setText(readStr);
            }

            // Same colour rule for both labels: green when the count reaches transmit, red when it
            // is 0 or less, yellow otherwise. For transmit 3, delivered 2 and read 0, the delivery
            // label turns yellow and the read label red.
            int deliveredBubble = R.drawable.send_message_yellow_bubble;
            if (deliverd >= transmit) {
                deliveredBubble = R.drawable.send_delivered_green_bubble;
            } else if (deliverd <= 0) {
                deliveredBubble = R.drawable.send_delivered_red_bubble;
            }
            delivered.setBackgroundResource(deliveredBubble);

            int readBubble = R.drawable.send_message_yellow_bubble;
            if (read >= transmit) {
                readBubble = R.drawable.send_delivered_green_bubble;
            } else if (read <= 0) {
                readBubble = R.drawable.send_delivered_red_bubble;
            }
            visual.setBackgroundResource(readBubble);
        } else {
            final String deliveriStr = c.getString(R.string.undelivered);
            delivered.setText(deliveriStr);
            final String readStr = c.getString(R.string.unread);
            visual.setText(readStr);
        }

    }
}
