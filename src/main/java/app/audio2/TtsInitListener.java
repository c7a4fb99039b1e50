/*
 * Once the TextToSpeech engine calls back after initialising, starts the converter's converterTask
 * on a new thread at minimum priority.
 */
package app.audio2;

import android.speech.tts.TextToSpeech;

import com.milalia.eptt.jcommon.Debugger;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ChannelSoundConverter converter;

    public TtsInitListener(ChannelSoundConverter channelAnnunciationConverter) {
        this.converter = channelAnnunciationConverter;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public void onInit(int status) {
        ChannelSoundConverter converter = this.converter;
        Debugger.i("CAC", "TextToSpeech ready");
        // Generate the channel sounds on a low-priority background thread.
        Thread thread = new Thread(converter.converterTask);
        thread.setName("ChannelAnnunicationConverter");
        thread.setPriority(Thread.MIN_PRIORITY);
        // A new thread is made on each call, so each onInit starts another run of the task.
        thread.start();
    }
}
