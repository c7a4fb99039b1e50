/*
 * Serializable description of an audio route: a name, whether it has output and input sides with
 * their AudioDeviceInfo type codes, and removable, available and in-use flags. Static helpers
 * compare two AudioDeviceInfo objects and turn a type code into a short label, which toString uses
 * for both sides.
 */
package com.milalia.eptt.android.common;

import android.media.AudioDeviceInfo;

import java.io.Serializable;

public class AudioDevice implements Serializable
{
    private static final long serialVersionUID = 4961042325610450905L;

    public String name;
    public boolean hasOutput;
    public boolean hasInput;
    public boolean isRemoveable;
    public boolean available;
    public int outputType;
    public int inputType;
    public boolean inUse;

    public static boolean equals(final AudioDeviceInfo lhs, final AudioDeviceInfo rhs)
    {
        // Equal only when both are non-null and type, id, sink and source all match; two nulls
        // compare unequal.
        return lhs != null
                && rhs != null
                && lhs.getType() == rhs.getType()
                && lhs.getId() == rhs.getId()
                && lhs.isSink() == rhs.isSink()
                && lhs.isSource() == rhs.isSource();
    }

    public static String typeStr(final int type)
    {
        // Example: TYPE_BUILTIN_SPEAKER (2) gives "SPEAKER" and TYPE_BUILTIN_SPEAKER_SAFE (24)
        // gives "SPEAKER_SAFE".
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return "EARPIECE";
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER: //24 is safe speaker
                return "SPEAKER";
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                return "HEADPHONES";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                return "HEADSET";
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return "USB_HEADSET";
            case AudioDeviceInfo.TYPE_HDMI:
                return "HDMI";
            case AudioDeviceInfo.TYPE_HDMI_ARC:
                return "HDMI_ARC";
            case AudioDeviceInfo.TYPE_TELEPHONY:
                return "TELEPHONY";
            case AudioDeviceInfo.TYPE_AUX_LINE:
                return "AUX";
            case AudioDeviceInfo.TYPE_USB_ACCESSORY:
                return "USB_ACCESSORY";
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                return "USB_DEVICE";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return "BT_SCO";
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                return "BT_A2DP";
            case AudioDeviceInfo.TYPE_IP:
                return "IP";
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                return "MIC";
            case AudioDeviceInfo.TYPE_FM:
                return "FM";
            case AudioDeviceInfo.TYPE_FM_TUNER:
                return "FM_TUNER";
            case AudioDeviceInfo.TYPE_TV_TUNER:
                return "TV_TUNER";
            case AudioDeviceInfo.TYPE_LINE_ANALOG:
                return "ANALOG";
            case AudioDeviceInfo.TYPE_LINE_DIGITAL:
                return "DIGITAL";
            case AudioDeviceInfo.TYPE_DOCK:
                return "DOCK";
            case AudioDeviceInfo.TYPE_BUS:
                return "BUS";
            case AudioDeviceInfo.TYPE_HEARING_AID:
                return "HEARING_AID";
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE:
                return "SPEAKER_SAFE";
            default:
                return com.bumptech.glide.d_2.e("UNKNWOWN[", type, "]");
        }
    }

    @Override
    public String toString()
    {
        // name must not be null, since StringBuilder(String) throws NullPointerException on null.
        final StringBuilder sb = new StringBuilder(name);
        // Example: name "Speaker" with only an output of type 2 gives "Speaker, output=SPEAKER(2),
        // removeable=false, available=false, inUse=false".
        if (hasOutput) {
            sb.append(", output=")
                    .append(typeStr(outputType))
                    .append("(")
                    .append(outputType)
                    .append(")");
        }
        if (hasInput) {
            sb.append(", input=")
                    .append(typeStr(inputType))
                    .append("(")
                    .append(inputType)
                    .append(")");
        }
        sb.append(", removeable=").append(isRemoveable)
                .append(", available=").append(available)
                .append(", inUse=").append(inUse);

        return sb.toString();
    }

}
