/*
 * Runs one of two jobs, picked by type. Type 0 plays a channel-name file for a voice controller:
 * it opens a new MediaPlayer on the file, sets attributes, output device and volume, and prepares
 * it synchronously. It then posts DelayedAudioAction type 7 to start playback 50 ms later. Any
 * exception in that path releases the player and moves on to the next pending announcement. Any
 * other type rebuilds the job's extras as a Bundle, passes them with the configuration to a sender
 * object, and then finishes the job.
 */
package app.audio2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import app.audio.VoiceAudioController;
import app.compat.CompatStubs;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import java.io.File;
import java.io.FileInputStream;

import org.acra.config.CoreConfiguration;
import org.acra.sender.JobSenderService;

/**
 * Two jobs chosen by type: 0 plays a channel-name file, and any other value sends a queued report
 * from a job (type 1, ACRA's crash-report collector, stands in ChannelNameTaskLib). owner and first
 * to third are cast back per type.
 */
public final class ChannelNameTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * type comes last here. run casts owner and first to third per type, so a mismatched
     * combination fails with ClassCastException only when run executes.
     */
    public ChannelNameTask(Object owner, Object first, Object second, Object third, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (type) {
            case 0:
                VoiceAudioController voiceAudioController = (VoiceAudioController) owner;
                List.Entry entry = (GroupList.Entry) first;
                Configuration.SoundProfile soundProfile = (Configuration.SoundProfile) second;
                File file = (File) third;
                try {
                    Debugger.i("Audio", "Play channel gid=" + entry.id + ", gain=" + soundProfile.toneGain.use);
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // The new player is stored on the controller before setDataSource, so the
                        // catch below can release it if loading fails.
                        voiceAudioController.mediaPlayer = new MediaPlayer();
                        voiceAudioController.mediaPlayer.setDataSource(fileInputStream.getFD());
                    } finally {
                        // Closing the stream once setDataSource returns is allowed by MediaPlayer,
                        // which keeps its own use of the descriptor.
                        fileInputStream.close();
                    }
                    voiceAudioController.mediaPlayer.setAudioAttributes(voiceAudioController.buildAudioAttributes());
                    // setPreferredAudioDevice exists only from API 28, so older devices keep the
                    // default routing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        CompatStubs.setPreferredAudioDevice(voiceAudioController.mediaPlayer, voiceAudioController.outputDevice);
                    // The gain is a percent: toneGain.use = 80 gives 0.8 for both left and right.
                    float f = ((float) soundProfile.toneGain.use) / 100.0f;
                    voiceAudioController.mediaPlayer.setVolume(f, f);
                    voiceAudioController.mediaPlayer.setLooping(false);
                    voiceAudioController.mediaPlayer.setOnErrorListener(new ToneErrorListener());
                    voiceAudioController.mediaPlayer.setOnCompletionListener(new ToneCompletionListener(voiceAudioController));
                    // prepare blocks until the player is ready. The posted type 7 action calls
                    // start, which needs this state.
                    voiceAudioController.mediaPlayer.prepare();
                    voiceAudioController.handler.postDelayed(new DelayedAudioAction(voiceAudioController, 7), 50);
                    // When both a speaker player and the floor-taken tone exist, that tone is also
                    // played at gain 0, as the "playing silent" log states.
                    if (!(voiceAudioController.speakerPlayer == null || voiceAudioController.floorTakenTone == null)) {
                        Debugger.i("Audio", "playing silent");
                        voiceAudioController.startPlayer(voiceAudioController.speakerPlayer);
                        voiceAudioController.speakerPlayer.playBeep(voiceAudioController.floorTakenTone, 0, false);
                    }
                } catch (Exception e) {
                    Debugger.e("Audio", "Exception playing channel name: ", e);
                    e.printStackTrace();
                    // The release is wrapped because mediaPlayer may still be null or unusable
                    // when the failure came before or during its setup. Any error from release is
                    // ignored.
                    try {
                        voiceAudioController.mediaPlayer.release();
                    } catch (Exception unused) {
                    }
                    // The same cleanup as ToneCompletionListener: clear the reference, then try
                    // the next queued channel name.
                    voiceAudioController.mediaPlayer = null;
                    voiceAudioController.playPendingChannelAnnouncement();
                }
                return;
            default:
                JobService jobSenderService = (JobSenderService) owner;
                CoreConfiguration coreConfiguration = (CoreConfiguration) first;
                PersistableBundle persistableBundle = (PersistableBundle) second;
                JobParameters jobParameters = (JobParameters) third;
                com.google.gson.internal.bind.a_2.k("this$0", jobSenderService);
                com.google.gson.internal.bind.a_2.k("$extras", persistableBundle);
                com.google.gson.internal.bind.a_2.k("$params", jobParameters);
                // The PersistableBundle is copied into a plain Bundle before being handed on.
                new android.support.v4.media.session.n_2(jobSenderService, coreConfiguration).G(false, new Bundle(persistableBundle));
                // false asks JobScheduler not to reschedule this job.
                jobSenderService.jobFinished(jobParameters, false);
                return;
        }
    }
}
