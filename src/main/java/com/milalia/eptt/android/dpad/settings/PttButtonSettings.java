/*
 * Backs the PTT button settings screen: it holds a bonded-filter flag and an action layout built
 * from this object, and it reads live state from the bound PTT service. One query reports whether
 * the service's BLE button manager is scanning. The others read the headset type from the service
 * configuration's headset sound profile. Each query walks the service chain and falls back to
 * false or null at the first missing link.
 */
package com.milalia.eptt.android.dpad.settings;

import dpad.actions.ActionGroup;
import app.injection.ChatServiceConnection;

import com.bumptech.glide.c_2;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.RxBleManager;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;

/*
 * Settings for the PTT button.
 */
public final class PttButtonSettings {
    /**
     * Starts true for every new instance.
     */
    public boolean isBondedFilterEnabled = true;
    /**
     * Declared after isBondedFilterEnabled, so that field is already true when the layout builder
     * receives this.
     */
    public final ActionGroup layout = c_2.c(new PttButtonSettingActionGroup(this));

    /**
     * Returns true only when the service is bound, the binder, service and BLE manager are all
     * present, and that manager reports it is scanning. In every other case it returns false.
     */
    public final boolean isHeadsetConnected() {
        Boolean scanning = null;
        if (ChatServiceConnection.bound) {
            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
            if (serviceHolder != null) {
                PttService pttService = serviceHolder.service.coreManager;
                if (pttService != null) {
                    RxBleManager bleButton = pttService.bleButton;
                    boolean isScanning = true;
                    if (bleButton == null || !bleButton.isScanning()) {
                        isScanning = false;
                    }
                    return isScanning;
                }
            }
        }

        // scanning is never assigned, so this fallback always yields false.
        return scanning != null ? scanning : false;
    }

    /**
     * Worked example: a headset type of 4 gives true, while 3 or a null type gives false. The null
     * check comes first, so unboxing cannot throw.
     */
    public final boolean isHeadsetTypeFour() {
        Integer num = getHeadsetType();
        return num == null ? false : num == 4;
    }

    /**
     * Returns null if the service is unbound or any link from binder to headsetType is missing, so
     * callers must handle null, as isHeadsetTypeFour does.
     */
    public final Integer getHeadsetType() {
        if (ChatServiceConnection.bound) {
            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
                if (serviceHolder != null) {
                    PttService pttService = serviceHolder.service.coreManager;
                    if (pttService != null) {
                        Configuration conf = pttService.getConfiguration();
                        if (conf != null) {
                            Configuration.SoundProfile soundProfile = conf.headsetSoundProfile;
                            if (soundProfile != null) {
                                Configuration.IntParameter headsetType = soundProfile.headsetType;
                                if (headsetType != null) {
                                    return headsetType.use;
                                }
                            }
                        }
                    }
                }
        }

        return null;
    }
}
