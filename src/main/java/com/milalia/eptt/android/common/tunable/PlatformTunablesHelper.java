/*
 * Chooses one PlatformTunables profile for the running device and caches it for the whole process,
 * alongside a camera check that reads only the package manager. On its first call, tunables()
 * hands the build strings to forDevice, which lowercases them and tests substrings in a fixed
 * order where the first match wins. Every later call returns that same object, so a change to one
 * of its public fields is seen by all callers.
 */
package com.milalia.eptt.android.common.tunable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.milalia.eptt.android.common.tunable.platforms.BluebirdRP350;
import com.milalia.eptt.android.common.tunable.platforms.CatS22;
import com.milalia.eptt.android.common.tunable.platforms.CatS42;
import com.milalia.eptt.android.common.tunable.platforms.HyteraPNC370;
import com.milalia.eptt.android.common.tunable.platforms.ISafe330;
import com.milalia.eptt.android.common.tunable.platforms.ImpulseWirelessVM3;
import com.milalia.eptt.android.common.tunable.platforms.KenwoodXP5S;
import com.milalia.eptt.android.common.tunable.platforms.Kyocera;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraDuraForcePro2;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831;
import com.milalia.eptt.android.common.tunable.platforms.SamsungTabE;
import com.milalia.eptt.android.common.tunable.platforms.SamsungXCoverPro;
import com.milalia.eptt.android.common.tunable.platforms.SiyataSD7;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP10;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP8;
import com.milalia.eptt.android.common.tunable.platforms.Telo580P;
import com.milalia.eptt.android.common.tunable.platforms.TeloM5;
import com.milalia.eptt.android.common.tunable.platforms.Telox320;
import com.milalia.eptt.android.common.tunable.platforms.TeloxM6;
import com.milalia.eptt.android.common.tunable.platforms.ThalesLink;
import com.milalia.eptt.android.common.tunable.platforms.Zebra;

import java.util.Locale;

/**
 * Picks the device profile once, from the build's manufacturer, model and product, and hands the
 * same instance to every caller. A device no profile names gets the plain PlatformTunables.
 */
public final class PlatformTunablesHelper {

    /**
     * Null until the first tunables() call, and read and written only inside that synchronized
     * method, so threads racing on first use still share one instance.
     */
    private static PlatformTunables tunables;

    private PlatformTunablesHelper() {
    }

    public static synchronized PlatformTunables tunables() {
        if (tunables == null) {
            tunables = forDevice(Build.MANUFACTURER, Build.MODEL, Build.PRODUCT);
        }
        return tunables;
    }

    /**
     * Answers from the system's feature list, not from the profile: true when any front, back or
     * external camera is declared.
     */
    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Depends only on its arguments, so made-up build strings can exercise it. Order is the rule:
     * a broader test placed above a narrower one would hide it, as the xp3 test would catch an
     * XP3plus if it came first.
     */
    static PlatformTunables forDevice(String manufacturer, String model, String product) {
        String maker = lower(manufacturer);
        // Model and product are joined by a space so one substring test covers both; model
        // "XP3plus" with product "xp3900" gives "xp3plus xp3900", which the second test below
        // sends to SonimXP3P. Null parts become empty strings.
        String device = lower(model) + " " + lower(product);
        // Comes before the Sonim tests, which would otherwise take a Kenwood device whose strings
        // hold xp5s as SonimXP5S.
        if (maker.contains("kenwood") && device.contains("xp5")) return new KenwoodXP5S();
        if (device.contains("xp3plus") || device.contains("xp3900")) return new SonimXP3P();
        if (device.contains("xp3800") || device.contains("xp3")) return new SonimXP3();
        if (device.contains("xp5plus") || device.contains("xp5900")) return new SonimXP5P();
        if (device.contains("xp5800") || device.contains("xp5815") || device.contains("xp5s")) return new SonimXP5S();
        if (device.contains("xp8800") || device.contains("xp8")) return new SonimXP8();
        if (device.contains("xp10")) return new SonimXP10();
        if (device.contains("s22 flip") || device.contains("s22flip")) return new CatS22();
        if (device.contains("s42")) return new CatS42();
        if (device.contains("e4831")) return new KyoceraE4831();
        if (device.contains("e6910") || device.contains("duraforce pro 2")) return new KyoceraDuraForcePro2();
        // Any other Kyocera maker, placed after the two model tests so those keep their
        // subclasses.
        if (maker.contains("kyocera")) return new Kyocera();
        if (device.contains("is330")) return new ISafe330();
        if (device.contains("x320") || device.contains("te320")) return new Telox320();
        // The short tokens m6, m5 and 580p count only with a telo maker; without that gate, any
        // model or product holding them would match.
        if (maker.contains("telo") && device.contains("m6")) return new TeloxM6();
        if (maker.contains("telo") && device.contains("m5")) return new TeloM5();
        if (maker.contains("telo") && device.contains("580p")) return new Telo580P();
        if (device.contains("vm3")) return new ImpulseWirelessVM3();
        if (device.contains("pnc370")) return new HyteraPNC370();
        if (device.contains("sd7")) return new SiyataSD7();
        if (device.contains("rp350")) return new BluebirdRP350();
        if (device.contains("sm-g715")) return new SamsungXCoverPro();
        if (device.contains("sm-t37") || device.contains("sm-t56")) return new SamsungTabE();
        if (maker.contains("thales")) return new ThalesLink();
        if (maker.contains("zebra")) return new Zebra();
        // No test matched, including when every build string is null.
        return new PlatformTunables();
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
