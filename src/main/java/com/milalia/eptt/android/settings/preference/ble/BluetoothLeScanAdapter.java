/*
 * Recycler adapter that shows Bluetooth LE scan results as rows with a title, a connection
 * subtitle and an icon. setDevices sorts a new device array, diffs it against the current one and
 * pushes the row changes. The bind step then reads that array by position to fill each row. Each
 * row's click goes through a dispatcher that receives the device, and row clicks reach the
 * function given to setOnRowClickedListener through clickListener.
 */
package com.milalia.eptt.android.settings.preference.ble;

import a2.v0_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.ble.devices.BleDevice;
import app.ble.devices.BleDeviceDiffCallback;
import app.ble.devices.BlePreferenceAdapter;
import app.ble.devices.BleSessionHolder;
import app.channellist.SortComparator;
import app.databinding.BaseImageTextBinding;
import app.snackbar.ClickDispatcher;

import com.renvetro.eptt.android.R;

import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public final class BluetoothLeScanAdapter extends v0_2 {

    /**
     * setDevices replaces this array as a whole; both the row count and the bind positions index
     * into it.
     */
    public BleDevice[] devices;
    public BleSessionHolder clickListener;

    public BluetoothLeScanAdapter() {
        // Starts empty, so there are no rows until setDevices is called.
        this.devices = new BleDevice[0];
    }

    @Override
    public final int a() {
        return this.devices.length;
    }

    @Override
    public final void g(final int pos, final h_2 holder) {
        final BlePreferenceAdapter viewHolder = (BlePreferenceAdapter) holder;
        final BleDevice device = this.devices[pos];
        com.google.gson.internal.bind.a_2.k("device", device);
        String subtitle = "";
        final StringBuilder sb = new StringBuilder();
        final String name = device.name;
        sb.append(name);
        // The bracketed headset string is appended with no space, so a headset named Mic shows as
        // Mic followed directly by the bracketed text.
        sb.append(device.headset ? "(" + viewHolder.getResourceString(R.string.headset) + ")" : "");
        final String string = sb.toString();
        final BaseImageTextBinding binding = viewHolder.binding;
        binding.titleText.setText(string);
        // Any state other than connected or connecting leaves the subtitle empty, which also
        // clears text left over from a recycled row.
        switch (device.connectionState) {
            case CONNECTED:
                subtitle = viewHolder.getResourceString(R.string.connected);
                break;
            case CONNECTING:
                subtitle = viewHolder.getResourceString(R.string.connecting);
                break;
            default:
                break;
        }
        binding.subtitleText.setText(subtitle);
        Integer n2;
        // These substring checks are case-sensitive and come before the map. A name containing
        // both ASB and APTT gets the ASB icon. Other names need an exact key in deviceIcons,
        // otherwise the Unknown entry is used.
        if (StringsKt.contains(name, "ASB", false)) {
            n2 = R.drawable.ble_asb;
        }
        else if (StringsKt.contains(name, "APTT", false)) {
            n2 = R.drawable.ble_ainavr;
        }
        else {
            final Map deviceIcons = viewHolder.deviceIcons;
            if (deviceIcons.containsKey(name)) {
                n2 = (Integer) deviceIcons.get(name);
            }
            else {
                n2 = (Integer) deviceIcons.get("Unknown");
            }
        }
        final View root = binding.k;
        Drawable drawable;
        if (n2 != null) {
            final int drawableId = n2;
            final Context context = root.getContext();
            final Object lock = l0.i_2.a;
            drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableId);
        }
        else {
            drawable = null;
        }
        // When no drawable is found, the icon view keeps whatever image it already had.
        if (drawable != null) {
            binding.iconView.setImageDrawable(drawable);
        }
        root.setOnClickListener(new ClickDispatcher(device, 11, viewHolder.preference));
    }

    @Override
    public final h_2 h(final RecyclerView parent, final int viewType) {
        com.google.gson.internal.bind.a_2.k("parent", parent);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final int staticValue = BaseImageTextBinding.DEFAULT_VALUE;
        final DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        final BaseImageTextBinding binding = (BaseImageTextBinding) e_2.N(inflater, R.layout.ble_scan_result_item, parent, false, null);
        com.google.gson.internal.bind.a_2.j("inflate(LayoutInflater.f\u2026.context), parent, false)", binding);
        return new BlePreferenceAdapter(this, binding);
    }

    /**
     * A row click hands the row's device to the listener (through clickListener, which the row's
     * click dispatcher calls).
     */
    public final void setOnRowClickedListener(final kotlin.jvm.functions.Function1<? super BleDevice, kotlin.Unit> listener) {
        // The holder argument is dropped; only the device reaches the listener.
        this.clickListener = new BleSessionHolder((holder, device) -> listener.invoke((BleDevice) device));
    }

    public final void setDevices(final BleDevice[] devices) {
        com.google.gson.internal.bind.a_2.k("value", devices);
        // The caller's array is sorted in place before it becomes the adapter's list.
        ArraysKt.sortWith(devices, new SortComparator(BluetoothLeScanAdapter$devices$1.INSTANCE, 2));
        // The diff must compare the old array with the new one before the field is replaced.
        // Updates are dispatched only after the swap, so the count the adapter reports matches the
        // new array.
        final androidx.recyclerview.widget.DiffUtil.DiffResult calculateDiff = androidx.recyclerview.widget.DiffUtil.calculateDiff(new BleDeviceDiffCallback(this.devices, devices));
        this.devices = devices;
        calculateDiff.dispatchUpdatesTo(this);
    }
}
