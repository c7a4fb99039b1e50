package app.audio2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Base64;

/** Helpers of the service: the notification channels it posts to, and the audio controller's tones. */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /**
     * Creates (or updates the name and description of) the notification channel id. showBadge
     * says whether its notifications mark the launcher icon; the status channel's do not.
     */
    public static void createNotificationChannel(Context context, String id, String name, String description,
                                                 int importance, boolean showBadge) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        channel.setShowBadge(showBadge);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * The default tone list that VoiceAudioController decodes (decodeTone), by index: 0 call
     * ended, 1 floor deny, 2 floor taken, 3 floor taken (played), 4 alert, 5 floor grant, 6 second
     * alert, 7 new message, 8 busy, 9 channel name, 10 channel code, 11 ready, 12 silence, 13-20 the
     * headset variants of 0, 1, 2, 4, 6, 5, 9 and 10, 21 call lost, 22 floor revoke, 23 floor idle,
     * 24 interrupt bloop, 25 the interrupt bloop at 8 kHz for a narrowband player. Each tone is sine
     * segments of {Hz, ms} (0 Hz a pause), made into 16 kHz (25: 8 kHz) 16-bit mono PCM and
     * Base64-encoded, the form a brand's meta-data tone takes too.
     */
    public static String[] getDefaultTones() {
        int[][] callEnded = {{620, 200}, {0, 100}, {480, 200}};
        int[][] deny = {{300, 150}, {0, 50}, {300, 150}, {0, 50}, {300, 150}};
        int[][] taken = {{1000, 80}};
        int[][] alert = {{880, 300}, {0, 100}, {1100, 300}};
        int[][] grant = {{1400, 100}};
        int[][] alert2 = {{1100, 300}, {0, 100}, {880, 300}};
        int[][] channelName = {{700, 100}};
        int[][] channelCode = {{900, 100}};
        int[][] interrupt = {{500, 60}, {900, 80}};
        int[][][] specs = {callEnded, deny, taken, {{1000, 40}}, alert, grant, alert2,
                {{1320, 100}, {0, 60}, {1760, 120}}, {{200, 300}}, channelName, channelCode,
                {{660, 80}, {0, 40}, {990, 80}}, {{0, 200}},
                callEnded, deny, taken, alert, alert2, grant, channelName, channelCode,
                {{880, 150}, {0, 50}, {660, 150}, {0, 50}, {440, 300}}, {{600, 100}, {0, 50}, {400, 150}},
                {{1200, 60}}, interrupt, interrupt};
        String[] tones = new String[specs.length];
        for (int i = 0; i < specs.length; i++) {
            tones[i] = Base64.encodeToString(synthesize(specs[i], i == 25 ? 8 : 16), Base64.NO_WRAP);
        }
        return tones;
    }

    /** samplesPerMs is the rate in kHz: 16 for wideband, 8 for narrowband. */
    private static byte[] synthesize(int[][] segments, int samplesPerMs) {
        int total = 0;
        for (int[] segment : segments) {
            total += segment[1] * samplesPerMs;
        }
        byte[] pcm = new byte[total * 2];
        int pos = 0;
        for (int[] segment : segments) {
            int samples = segment[1] * samplesPerMs;
            for (int n = 0; n < samples; n++, pos += 2) {
                int v = segment[0] == 0 ? 0 : (int) (8000 * Math.sin(2 * Math.PI * segment[0] * n / (samplesPerMs * 1000.0)));
                pcm[pos] = (byte) v;
                pcm[pos + 1] = (byte) (v >> 8);
            }
        }
        return pcm;
    }

    /** The PCM of a tone of the list, or null when it is not a Base64 tone. */
    public static byte[] decodeTone(String tone) {
        if (tone == null) {
            return null;
        }
        try {
            return Base64.decode(tone, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
