/*
 * Works out which screen orientation to request, using the allowed-orientations mask from the
 * configuration together with the platform flags. The constructor launches collectOnStartedEvents
 * in this scope, which runs on the default dispatcher, and keeps the job.
 * getAllowedScreenOrientations returns the raw mask, or -1 when it has none.
 * getOrientationForFlags turns a mask into an ActivityInfo constant. validateOrientation narrows
 * any value to 1 or 2, with 1 as the fallback.
 */
package com.milalia.eptt.android.managers;

import android.content.pm.ActivityInfo;
import builders.CoroutineBuilders;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import jobs.JobFactory;

import app.navigation.OrientationListener;

import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.common.tunable.platforms.ImpulseWirelessVM3;

import app.state.CoreStateAccessor;

public final class AppOrientationManager implements CoroutineScope {

    public final CoreStateAccessor commonUseCase;
    public final PlatformFlags uiTunables;
    public final ESChatEventListener eschatEventListener;
    public int orientation;
    public CoroutineJob job;
    /**
     * The activity that applies the orientation; it sets itself here in onCreate.
     */
    public OrientationListener listener;
    /**
     * The configuration orientation the activity had when it last asked for its orientation.
     */
    public int appOrientation;

    public AppOrientationManager(CoreStateAccessor commonUseCase, PlatformFlags uiTunable, ESChatEventListener eschatEventListener) {
        this.commonUseCase = commonUseCase;
        this.uiTunables = uiTunable;
        this.eschatEventListener = eschatEventListener;
        // orientation starts at 1, the same value that validateOrientation falls back to.
        this.orientation = 1;
        // job is still null inside the constructor, so this launch happens exactly once per
        // instance.
        if (this.job == null) {
            this.job = CoroutineBuilders.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> AppOrientationManagerOnStartedKt.collectOnStartedEvents(this, c), 3);
        }
    }

    public final int getAllowedScreenOrientations() {
        Configuration config = this.commonUseCase.getConfiguration();
        // -1 is returned when there is no configuration or it has no allowedScreenOrientations
        // parameter; -1 has every bit set, so getOrientationForFlags(-1) takes the bit-1 branch.
        int i = -1;
        if (config != null) {
            Configuration.IntParameter intParameter = config.allowedScreenOrientations;
            if (intParameter != null) {
                i = intParameter.use;
            }
        }
        return i;
    }

    // 0 landscape, 1 portrait, 11 user landscape, 12 user portrait
    public final int getOrientationForFlags(int mask) {
        // Landscape hardware flags win over the keypad flag, and both win over the mask. Bit 1 of
        // the mask is checked before bit 2. For example, mask 3 with no landscape flags and
        // fixedOrientation false gives 12.
        if (this.uiTunables.isTeloFamily || this.uiTunables.isTeloxHardware || this.uiTunables.tunables instanceof ImpulseWirelessVM3) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        if (this.uiTunables.smallScreenWithKeypad) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // mask & 1 is 0 or 1 and mask & 2 is 0 or 2, so each test is a plain bit check, negative
        // masks included; without the landscape and keypad flags, mask 2 gives 11 and mask 0 gives
        // 1.
        if ((mask & 1) > 0) {
            return this.uiTunables.fixedOrientation ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        } else if ((mask & 2) > 0) {
            return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    public static int validateOrientation(int orientation) {
        com.bumptech.glide.d_2.t("loadAllowedScreenOrientations orientation=", orientation, "AOM");
        // Only 1 and 2 pass; anything else, such as -1 or 3, is logged as a warning and becomes 1.
        if (orientation == 1 || orientation == 2) {
            return orientation;
        }
        Debugger.w("AOM", "loadAllowedScreenOrientations: force PORTRAIT");
        return 1;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call builds a new job on the default dispatcher, so the context is never reused.
        return Dispatchers.Default.plus(JobFactory.newJob());
    }
}
