/*
 * Base broadcast receiver for hardware button sources. It keeps one listener slot per event kind,
 * filled by the register methods, and leaves the intent filter, the manufacturer check and the
 * capability queries to subclasses. Its static helpers turn an intent and its extras into readable
 * text, recursing into nested bundles.
 */
package com.milalia.eptt.android.common;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;

public abstract class ButtonEventReceiver extends BroadcastReceiver implements ButtonEventSource {

	/**
	 * Each register call overwrites its slot, so only the most recent listener of each kind is
	 * held, and passing null empties the slot.
	 */
	protected PttListener pttListener = null;
	protected EmergencyListener emergencyListener = null;
	protected SelectorEvent emergencyActionListener = null;
	protected OtherEventListener otherEventListener = null;

	/**
	 * Formats a bundle as Bundle[key=value, ...]. A null bundle gives Bundle[null] and an empty
	 * one gives Bundle[]. Arrays go through Arrays.toString so their elements appear instead of an
	 * identity string, and nested bundles recurse.
	 */
	public static String bundleToString(Bundle b) {

		StringBuilder sb = new StringBuilder("Bundle[");
		if (b == null) {
			sb.append("null");
		} else {
			boolean first = true;
			for (String key : b.keySet()) {
				if (!first)
					sb.append(", ");
				sb.append(key).append('=');
				Object v = b.get(key);
				if (v instanceof int[])
					sb.append(Arrays.toString((int[]) v));
				else if (v instanceof byte[])
					sb.append(Arrays.toString((byte[]) v));
				else if (v instanceof boolean[])
					sb.append(Arrays.toString((boolean[]) v));
				else if (v instanceof short[])
					sb.append(Arrays.toString((short[]) v));
				else if (v instanceof long[])
					sb.append(Arrays.toString((long[]) v));
				else if (v instanceof float[])
					sb.append(Arrays.toString((float[]) v));
				else if (v instanceof double[])
					sb.append(Arrays.toString((double[]) v));
				else if (v instanceof String[])
					sb.append(Arrays.toString((String[]) v));
				else if (v instanceof CharSequence[])
					sb.append(Arrays.toString((CharSequence[]) v));
				else if (v instanceof Parcelable[])
					sb.append(Arrays.toString((Parcelable[]) v));
				else if (v instanceof Bundle)
					sb.append(bundleToString((Bundle) v));
				else
					sb.append(v);
				first = false;
			}
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Returns null for a null intent. Otherwise it appends the formatted extras, which show as
	 * Bundle[null] when the intent carries none.
	 */
	public static String intentToString(Intent intent) {
		if (intent == null) {
			return null;
		}
		return intent.toString() + " " + ButtonEventReceiver.bundleToString(intent.getExtras());
	}

	@Override
	public void registerEmergencyActionListener(SelectorEvent lisinst) {
		emergencyActionListener = lisinst;
	}

	@Override
	public void registerEmergencyListener(EmergencyListener callback) {
		emergencyListener = callback;
	}

	@Override
	public void registerOtherEventListener(OtherEventListener listener) {
		otherEventListener = listener;
	}

	@Override
	public void registerPttListener(PttListener callback) {
		pttListener = callback;
	}

	public abstract IntentFilter getIntentFilter();

	public abstract boolean isManufacturerMatch();
}
