/*
 * Adapter that FrameInputStream uses in recorded playback. It passes each blob and its type to the
 * cipher's decryptRecordedBlob, gets frame counts from voice.enqueue(p, false), and creates a new
 * PacketBuffer of size 255 for every blob requested.
 */
package com.milalia.eptt.jcommon.recording;

import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

final class RecordedVoiceSink implements com.milalia.eptt.jcommon.BlobSource
{
    private final RecordedCallPlayerInterface.Voice voice;
    private final VoicePrivacyManager cipher;

    public RecordedVoiceSink(final RecordedCallPlayerInterface.Voice voice,
                             final VoicePrivacyManager cipher) {
        super();
        this.cipher = cipher;
        this.voice = voice;
    }

    public final void setBlobType(int type, PacketBuffer packetBuffer) {
        this.cipher.decryptRecordedBlob(type, packetBuffer);
    }

    public final int frameCountOf(PacketBuffer p) {
        return voice.enqueue(p, false);
    }

    public final PacketBuffer acquireBlob() {
        return new PacketBuffer(255);
    }
}
