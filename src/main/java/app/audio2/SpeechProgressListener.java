/*
 * Logs text-to-speech progress for the channel sound converter. When the utterance that finishes
 * or fails is the converter's pendingUtterance and soundHolder is set, it clears ttsConverter on
 * the ChannelSelectorManager held by soundHolder, so an error ends generation the same way success
 * does.
 */
package app.audio2;

import android.speech.tts.UtteranceProgressListener;

import com.milalia.eptt.android.service.ChannelSelectorManager;
import com.milalia.eptt.jcommon.Debugger;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final ChannelSoundConverter converter;

    public SpeechProgressListener(ChannelSoundConverter channelAnnunciationConverter) {
        this.converter = channelAnnunciationConverter;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onDone(String str) {
        Debugger.v("CAC", "Done: " + str);
        // A null id or any id other than pendingUtterance is only logged, and so is every id while
        // soundHolder is null.
        if (this.converter.soundHolder != null && str != null && str.equals(this.converter.pendingUtterance)) {
            Debugger.i("CAC", "Done generating sounds");
            ((ChannelSelectorManager) this.converter.soundHolder.object).ttsConverter = null;
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onError(String str) {
        Debugger.e("CAC", "Error: " + str);
        if (this.converter.soundHolder != null && str != null && str.equals(this.converter.pendingUtterance)) {
            Debugger.i("CAC", "Done generating sounds");
            ((ChannelSelectorManager) this.converter.soundHolder.object).ttsConverter = null;
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onStart(String str) {
        Debugger.v("CAC", "Start: " + str);
    }
}
