/*
 * Formats one message's metadata as a notification line: the sender in bold, then the group and a
 * summary. ChatNotifier calls the static formatter for each style line, and reads the service
 * field to get the username for the style's summary text.
 */
package app.notification;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageParticipant;

public final class MessageStyleFactory {
    public final ESChatService service;

    public MessageStyleFactory(ESChatService service) {
        this.service = service;
    }

    /**
     * The text is a newline, the sender name, " (group)" when a group is set, a space and the
     * summary. Example: sender "amy", group "ops%2" and summary "hi" give a newline followed by
     * "amy (ops) hi". The bold span then covers the newline and "amy". Null metadata gives an
     * empty string.
     */
    public static SpannableString buildNotifySummary(MessageMetaData messageMetaData) {
        String groupText;
        SpannableString spannableString;
        if (messageMetaData != null) {
            MessageParticipant messageParticipant = messageMetaData.sender;
            int length = 0;
            if (!(messageParticipant == null || messageParticipant.username == null)) {
                length = messageParticipant.username.length();
            }
            // The extra 1 accounts for the leading newline, so the bold span ends right after the
            // name. With no sender name, only the newline is bold.
            length++;
            if (messageMetaData.group != null) {
                // 群组名只保留 % 或 @ 之前的部分
                StringBuilder builder = new StringBuilder(" (");
                groupText = messageMetaData.group;
                int end = groupText.length();
                if (groupText.contains("%")) {
                    end = groupText.indexOf(37);
                } else if (groupText.contains("@")) {
                    end = groupText.indexOf(64);
                }
                builder.append(groupText.substring(0, end));
                builder.append(")");
                groupText = builder.toString();
            } else {
                groupText = "";
            }
            String summary = messageMetaData.summary;
            if (summary == null) {
                // When there is no summary, a type with the 2 bit set shows the word image.
                // Otherwise the summary is empty.
                summary = (messageMetaData.type & 2) == 2 ? "image" : "";
            }
            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append("\n");
            String senderName = messageParticipant != null && messageParticipant.username != null
                    ? messageParticipant.username : "";
            textBuilder.append(senderName);
            textBuilder.append(groupText);
            textBuilder.append(" ");
            textBuilder.append(summary);
            spannableString = new SpannableString(textBuilder.toString());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, length, 33);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), length, spannableString.length(), 33);
            return spannableString;
        }
        spannableString = new SpannableString("");
        return spannableString;
    }
}
