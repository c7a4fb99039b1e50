package androidx.appcompat.widget;

import android.media.AudioDeviceInfo;

import app.audio.VoiceAudioController;
import com.milalia.eptt.jcommon.Debugger;

/**
 * The call volume of a VoiceAudioController (d): while a call, an alert or a recorded playback
 * holds it (b), the stream takes the in-call volume stored for the route (headset or normal), and
 * a route change (c_3, the device the player was routed to) applies the volume of the new route.
 * The controller's cleanup clears b and restores the volume itself. When the output route is handed
 * over again while a track plays, a marks the handover until c applies the volume of the new route.
 */
public final class z3_2 {
    public boolean a;
    public boolean b;
    public Object c_3;
    public final Object d;

    public z3_2(Object controller) {
        this.d = controller;
    }

    /** Takes the call volume: the stored in-call volume of the current route, at least the profile's minimum. */
    public final void b() {
        Debugger.i("CallVolume", "prepare, active=" + this.b);
        this.b = true;
        VoiceAudioController.restoreStreamVolume((VoiceAudioController) this.d, true);
    }

    /** The player was routed to device; while the call volume is held, the new route's volume is applied. */
    public final void a(AudioDeviceInfo device) {
        this.c_3 = device;
        if (this.b) {
            Debugger.i("CallVolume", "route changed, apply volume");
            VoiceAudioController.restoreStreamVolume((VoiceAudioController) this.d, true);
        }
    }

    /** Ends a route handover (a): while the call volume is held, the volume of the route now in use is applied. */
    public final void c() {
        if (this.a) {
            this.a = false;
            if (this.b) {
                Debugger.i("CallVolume", "route handed over, apply volume");
                VoiceAudioController.restoreStreamVolume((VoiceAudioController) this.d, true);
            }
        }
    }
}
