/*
 * Decodes notifications from the ESChat LE button, whose first byte packs PTT, emergency and
 * channel-step bits, into press and release edges for the base class's listeners. getServiceUuids
 * returns the PTT and emergency characteristic UUIDs, and getServiceUuid returns the service UUID.
 */
package com.milalia.eptt.android.common;

import com.milalia.eptt.jcommon.Debugger;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class ESChatBleButton extends AbstractBleButton
{
    public static final UUID ES_CHAT_SERVICE_UUID = UUID.fromString("be26bb70-06fb-4b1a-a4e6-2c3d3d27ea84");

    public static final UUID PTT_CHARACTERISTIC_UUID = UUID.fromString("aae1eb4b-b346-4d81-9758-f8ec777188eb");
    public static final UUID EMERGENCY_CHARACTERISTIC_UUID = UUID.fromString("aae1eb4b-b346-4d81-9758-f8ec777188ec");

    public final Set supportedUuids = new HashSet<UUID>()
    {{
        add(PTT_CHARACTERISTIC_UUID);
        add(EMERGENCY_CHARACTERISTIC_UUID);
    }};

    @Override
    public final boolean isPttActive()
    {
        return true;
    }

    @Override
    public final Set getServiceUuids()
    {
        return supportedUuids;
    }

    @Override
    public final UUID getServiceUuid()
    {
        return ES_CHAT_SERVICE_UUID;
    }

    @Override
    public final void handleNotification(final byte[] data)
    {
        // data must hold at least one byte. The branches exclude each other in this order, so one
        // notification yields at most one event. Example: 0x11 with PTT up takes the PTT branch,
        // and the emergency bit is acted on only by a later notification that still has it set.
        if (!pttPressed && (data[0] & (byte) 0x1) == (byte) 0x1) {
            onPttPressed();
        } else if (pttPressed && (data[0] & (byte) 0x1) == (byte) 0x0) {
            onPttReleased();
        } else if (!emergencyPressed && (data[0] & 0x10) == 0x10) {
            // With no emergency listener, emergencyPressed stays false and the press is not
            // recorded.
            if (emergencyListener != null) {
                Debugger.i("GBLE", "Emergency Press");
                emergencyPressed = true;
                emergencyListener.onEmergencyStart();
            }
        } else if (emergencyPressed && (data[0] & 0x10) == 0x0) {
            if (emergencyListener != null) {
                Debugger.i("GBLE", "Emergency Release");
                emergencyPressed = false;
                emergencyListener.onEmergencyEnd();
            }
        } else if ((data[0] & 0x40) == 0x40) {
            if (channelKeyListener != null) {
                Debugger.i("GBLE", "Next Channel");
                channelKeyListener.onStop();
            }
        } else if ((data[0] & (byte) 0x80) == (byte) 0x80) {
            if (channelKeyListener != null) {
                Debugger.i("GBLE", "Prev Channel");
                channelKeyListener.onCancel();
            }
        }
    }

    @Override
    public final String getName()
    {
        return "ESChat";
    }

    @Override
    public final boolean hasEmergencyButton()
    {
        return true;
    }

    @Override
    public final boolean hasPttButton()
    {
        return true;
    }
}
