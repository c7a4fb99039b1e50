/*
 * Base for Bluetooth LE buttons: subclasses give the service UUIDs and decode notifications, while
 * this class keeps PTT and emergency state and the listeners registered through ButtonEventSource
 * and ChannelCandidate. PTT presses pass a time-based lockout and set pttPressed, which subclasses
 * read to find press and release edges. Several capability answers are fixed here; others depend
 * on whether the instance is an EmergencyBleButton or an ESChatBleButton.
 */
package com.milalia.eptt.android.common;

import com.milalia.eptt.jcommon.Debugger;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import ble.EmergencyBleButton;

public abstract class AbstractBleButton implements ButtonEventSource, ChannelCandidate
{
    public abstract String getName();

    public abstract Set getServiceUuids();

    public abstract UUID getServiceUuid();

    public abstract void handleNotification(byte[] data);

    public final HashSet pressedKeys;
    public boolean pttPressed;
    public PttListener pttListener;
    public boolean emergencyPressed;
    public EmergencyListener emergencyListener;
    public TimedCallback channelKeyListener;
    /**
     * Epoch milliseconds of the last accepted PTT press; the starting 0 lets the first press
     * through.
     */
    public long lastPressTime;

    public AbstractBleButton()
    {
        pressedKeys = new HashSet();
        pttListener = null;
        pttPressed = false;
        emergencyPressed = false;
        channelKeyListener = null;
        lastPressTime = 0;
    }

    public boolean isPttActive()
    {
        // True only for EmergencyBleButton instances unless a subclass overrides it, as
        // ESChatBleButton does.
        return this instanceof EmergencyBleButton;
    }

    public final void onPttPressed()
    {
        // With no PTT listener nothing changes, pttPressed included, so subclasses keep seeing the
        // button as up.
        if (pttListener != null) {
            Debugger.i("GBLE", "PTT pressed");
            final long timestamp = System.currentTimeMillis();
            // Presses within 250 ms of the last accepted press are ignored
            if (timestamp > lastPressTime + 250) {
                pttPressed = true;
                lastPressTime = timestamp;
                pttListener.onPttReleased();
            } else {
                Debugger.w("GBLE", "Button locked out " + timestamp + " > " + lastPressTime + " + 250");
            }
        }
    }

    public final void onPttReleased()
    {
        if (pttListener != null) {
            Debugger.i("GBLE", "PTT released");
            // A release has no lockout and clears pttPressed whenever a listener is set.
            pttPressed = false;
            pttListener.onPttPressed();
        }
    }

    public UUID getUuid()
    {
        return null;
    }

    @Override
    public final void registerEmergencyActionListener(final SelectorEvent listener)
    {
    }

    @Override
    public final void registerEmergencyListener(final EmergencyListener listener)
    {
        emergencyListener = listener;
    }

    @Override
    public final void registerPttListener(final PttListener listener)
    {
        pttListener = listener;
    }

    @Override
    public final void registerOtherEventListener(final OtherEventListener listener)
    {
    }

    @Override
    public final boolean isManufacturerMatch()
    {
        return false;
    }

    @Override
    public abstract boolean hasPttButton();

    @Override
    public boolean hasEmergencyButton()
    {
        return this instanceof EmergencyBleButton;
    }

    @Override
    public final boolean hasOtherEvents()
    {
        return false;
    }

    @Override
    public final boolean hasEmergencyAction()
    {
        return false;
    }

    @Override
    public final boolean debounceEvents()
    {
        return false;
    }

    @Override
    public final boolean isAvailable()
    {
        return false;
    }

    @Override
    public boolean isInfinite()
    {
        // True only for ESChatBleButton, whose notifications carry next and previous channel bits.
        return this instanceof ESChatBleButton;
    }

    @Override
    public boolean isSequential()
    {
        return this instanceof ESChatBleButton;
    }

    @Override
    public final int getChannel()
    {
        return -1;
    }

    @Override
    public final void registerChannelKeyListener(final TimedCallback callback)
    {
        channelKeyListener = callback;
    }
}
