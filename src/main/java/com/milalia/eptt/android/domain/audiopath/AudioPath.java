/*
 * Describes one selectable audio route for the path widget. Static tables map a device output type
 * to its normal, unavailable, in-use and selected drawables, its label string and its debug name.
 * Each instance keeps its own snapshot of one device plus the drawables chosen for it.
 * AudioPathUseCase builds instances from SDK device lists, orders them with compareTo, and finds
 * them again across rebuilds through the string key.
 */
package com.milalia.eptt.android.domain.audiopath;

import kotlin.jvm.functions.Function1;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.AudioDevice;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;

public final class AudioPath implements Comparable {
    /**
     * In this map and the next two icon maps the telephony type has no entry, so a lookup yields
     * null and AudioPathUseCase falls back to the speaker drawables.
     */
    public static final HashMap iconByOutputType;
    public static final HashMap unavailableIconByType;
    public static final HashMap inUseIconByType;
    /**
     * Unlike the icon maps, the label and name tables also cover the telephony type; getLabelRes
     * falls back to R.string.other for any type missing here.
     */
    public static final HashMap labelResByType;
    public static final HashMap showPathIconByType;
    public static final HashMap nameByType;

    public final AudioDevice device = new AudioDevice();

    /**
     * Drawable resource ids; they hold -1 only until the constructor assigns the values passed in.
     */
    public int icon;

    public int unavailableIcon;

    public int inUseIcon;

    /** Index of the order.
     *  Lets us maintain order, easily.
     */
    public int order;

    /** String key for this device.
     *  Makes it easier to find devices that may have changed.
     */
    public String key;

    static {
        // Keys are the device output types.
        Integer speaker = 2;
        Integer earpiece = 1;
        Integer wiredHeadset = 3;
        Integer wiredHeadphones = 4;
        Integer usbHeadset = 22;
        Integer bluetoothSco = 7;
        Integer bluetoothA2dp = 8;
        Integer telephony = 18;

        iconByOutputType = MapsKt.hashMapOf(new Pair[]{
                new Pair<>(speaker, R.drawable.ic_audiowidget_speaker_phone),
                new Pair<>(earpiece, R.drawable.ic_audiowidget_ear_piece),
                new Pair<>(wiredHeadset, R.drawable.ic_audiowidget_headset),
                new Pair<>(wiredHeadphones, R.drawable.ic_audiowidget_headset),
                new Pair<>(usbHeadset, R.drawable.ic_audiowidget_headset),
                new Pair<>(bluetoothSco, R.drawable.ic_audiowidget_bluetooth),
                new Pair<>(bluetoothA2dp, R.drawable.ic_audiowidget_bluetooth)
        });

        unavailableIconByType = MapsKt.hashMapOf(new Pair[]{
                new Pair<>(speaker, R.drawable.ic_audiowidget_speaker_phone_unavailable),
                new Pair<>(earpiece, R.drawable.ic_audiowidget_ear_piece_unavailable),
                new Pair<>(wiredHeadset, R.drawable.ic_audiowidget_headset_unavailable),
                new Pair<>(wiredHeadphones, R.drawable.ic_audiowidget_headset_unavailable),
                new Pair<>(usbHeadset, R.drawable.ic_audiowidget_headset_unavailable),
                new Pair<>(bluetoothSco, R.drawable.ic_audiowidget_bluetooth_unavailable),
                new Pair<>(bluetoothA2dp, R.drawable.ic_audiowidget_bluetooth_unavailable)
        });

        inUseIconByType = MapsKt.hashMapOf(new Pair[]{
                new Pair<>(speaker, R.drawable.ic_audiowidget_speaker_phone_in_use),
                new Pair<>(earpiece, R.drawable.ic_audiowidget_ear_piece_in_use),
                new Pair<>(wiredHeadset, R.drawable.ic_audiowidget_headset_in_use),
                new Pair<>(wiredHeadphones, R.drawable.ic_audiowidget_headset_in_use),
                new Pair<>(usbHeadset, R.drawable.ic_audiowidget_headset_in_use),
                new Pair<>(bluetoothSco, R.drawable.ic_audiowidget_bluetooth_in_use),
                new Pair<>(bluetoothA2dp, R.drawable.ic_audiowidget_bluetooth_in_use)
        });

        labelResByType = MapsKt.hashMapOf(new Pair[]{
                new Pair<>(speaker, R.string.speaker),
                new Pair<>(earpiece, R.string.earpiece),
                new Pair<>(wiredHeadset, R.string.headset),
                new Pair<>(wiredHeadphones, R.string.headset),
                new Pair<>(usbHeadset, R.string.headset),
                new Pair<>(bluetoothSco, R.string.bluetooth_sco),
                new Pair<>(bluetoothA2dp, R.string.bluetooth_a2dp),
                new Pair<>(telephony, R.string.telephony)
        });

        showPathIconByType = MapsKt.hashMapOf(new Pair[]{
                new Pair<>(speaker, R.drawable.ic_audiowidget_show_path_selected_speaker_phone),
                new Pair<>(earpiece, R.drawable.ic_audiowidget_show_path_selected_ear_piece),
                new Pair<>(wiredHeadset, R.drawable.ic_audiowidget_show_path_selected_headset),
                new Pair<>(wiredHeadphones, R.drawable.ic_audiowidget_show_path_selected_headset),
                new Pair<>(usbHeadset, R.drawable.ic_audiowidget_show_path_selected_headset),
                new Pair<>(bluetoothSco, R.drawable.ic_audiowidget_show_path_selected_bluetooth_device),
                new Pair<>(bluetoothA2dp, R.drawable.ic_audiowidget_show_path_selected_bluetooth_device)
        });

        nameByType = MapsKt.hashMapOf(new Pair[]{
                new Pair<>(speaker, "Speaker"),
                new Pair<>(earpiece, "Earpiece"),
                new Pair<>(wiredHeadset, "Wired Headset"),
                new Pair<>(wiredHeadphones, "Wired Headphones"),
                new Pair<>(usbHeadset, "USB Headset"),
                new Pair<>(bluetoothSco, "BT SCO"),
                new Pair<>(bluetoothA2dp, "BT A2DP"),
                new Pair<>(telephony, "Telephony")
        });
    }

    /**
     * The ids and order are stored as given; AudioPathUseCase passes the table drawables or the
     * speaker fallbacks, and a running index as order.
     */
    public AudioPath(AudioDevice device, int icon, int unavailableIcon, int inUseIcon, int order) {
        this.icon = -1;
        this.unavailableIcon = -1;
        this.inUseIcon = -1;
        this.order = Integer.MAX_VALUE;
        key = key(this.device);
        // The key comes from the argument's name and types, which the copy below takes over
        // unchanged, so once construction ends it equals key(this.device).
        key = key(device);
        // Keeps its own copy of the device.
        this.device.name = device.name;
        this.device.hasInput = device.hasInput;
        this.device.inputType = device.inputType;
        this.device.hasOutput = device.hasOutput;
        this.device.outputType = device.outputType;
        this.device.hasOutput = device.hasOutput;
        this.device.hasInput = device.hasInput;
        this.device.available = device.available;
        this.device.inUse = device.inUse;
        this.device.isRemoveable = device.isRemoveable;
        this.icon = icon;
        this.unavailableIcon = unavailableIcon;
        this.inUseIcon = inUseIcon;
        this.order = order;
    }

    /**
     * Joins name, output type and input type with dots: name "Headset", output 3, input 3 gives
     * "Headset.3.3", and a null name shows as "null". Devices that agree in all three fields share
     * a key, and selectTargetedPath treats them as one path.
     */
    public static String key(AudioDevice device) {
        return device.name + "." + device.outputType + "." + device.inputType;
    }

    public final int getLabelRes() {
        Object fallback = R.string.other;
        // Looks up the output type: type 18 gives R.string.telephony, while a type missing from
        // the table, such as 5, gives R.string.other.
        Object label = labelResByType.get(device.outputType);
        return ((Number) (label != null ? label : fallback)).intValue();
    }

    // Compares by each selector in turn; the first difference decides.
    @Override
    public final int compareTo(Object other) {
        // A non-AudioPath argument fails here with ClassCastException.
        AudioPath otherPath = (AudioPath) other;
        // The selectors are tried in array order, so the first acts as the primary key and the
        // second only breaks ties.
        Function1[] selectors = new Function1[2];
        int result = 0;
        selectors[0] = AudioPathCompareTo1.INSTANCE;
        selectors[1] = AudioPathCompareTo2.INSTANCE;
        for (int index = 0; index < 2; index++) {
            Function1 selector = selectors[index];
            // compareValues treats null as smaller than any non-null value, so a selector may
            // return null without throwing.
            int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(this),
                    (Comparable) selector.invoke(otherPath));
            if (comparison != 0) {
                result = comparison;
                break;
            }
        }
        // Stays 0 when both selectors compare equal.
        return result;
    }
}
