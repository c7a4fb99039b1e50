/*
 * Holds the state shared while channel names are turned into speech sound files: a TextToSpeech
 * engine, the id of the utterance awaited last, a progress listener that watches for it, and a
 * task that TtsInitListener runs on its own thread. getSoundFile derives each channel's file path
 * from its entry, and finalize shuts the engine down.
 */
package app.audio2;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.inputmethod.MultiCallback;

import com.milalia.eptt.core.common.GroupList;

import java.io.File;

public final class ChannelSoundConverter {
    public static String DEFAULT_PREFIX = "unknown";
    public GroupList groupList;
    public final Context context;
    public TextToSpeech tts = null;
    public MultiCallback soundHolder = null;
    public String pendingUtterance = null;
    public final SpeechProgressListener progressListener = new SpeechProgressListener(this);
    public final androidx.activity.b_2 converterTask = new androidx.activity.b_2(4, this);

    public ChannelSoundConverter(Context context) {
        this.context = context;
    }

    public static File getSoundFile(Context context, GroupList.Entry entry) {
        // getDir creates the directory if needed.
        File audioDir = context.getDir("channel-sounds", Context.MODE_PRIVATE);
        StringBuilder sb = new StringBuilder();
        sb.append(DEFAULT_PREFIX);
        sb.append("-");
        sb.append(entry.id);
        sb.append("-");
        // Group types 0, 1 and 6, and entries with no description, hash the name; other entries
        // hash the description, so a changed label gives a new file name, e.g. prefix "unknown"
        // and id 7 give "unknown-7-" followed by the label's hashCode.
        String label = (entry.groupType == 0 || entry.groupType == 1 || entry.groupType == 6 || entry.description == null || entry.description.length() == 0) ? entry.getName() : entry.description;
        sb.append(label.hashCode());
        return new File(audioDir, sb.toString());
    }

    @Override
    public final void finalize() {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            this.tts = null;
        }
    }
}
