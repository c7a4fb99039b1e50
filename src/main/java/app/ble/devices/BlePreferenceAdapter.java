/*
 * Wraps one inflated image-and-text binding as a list item view for the BLE scan preference. It
 * keeps the preference and binding, holds a fixed table from device name strings to icon
 * drawables, and resolves strings through the bound view's context.
 */
package app.ble.devices;

import android.content.Context;

import androidx.recyclerview.widget.h_2;

import com.renvetro.eptt.android.R;

import java.util.Map;

import kotlin.Pair;

import app.databinding.BaseImageTextBinding;

import com.milalia.eptt.android.settings.preference.ble.BluetoothLeScanAdapter;
import kotlin.collections.MapsKt;

public final class BlePreferenceAdapter extends h_2 {

    public static final int viewType;

    public final BluetoothLeScanAdapter preference;
    public final BaseImageTextBinding binding;
    public final Map<String, Integer> deviceIcons;

    public BlePreferenceAdapter(BluetoothLeScanAdapter preference, BaseImageTextBinding binding) {
        // The binding's root view is handed to the superclass as this holder's view.
        super(binding.getRoot());

        this.preference = preference;
        this.binding = binding;

        // Keys are exact, case-sensitive name strings; the "Unknown" entry maps to a Bluetooth
        // device icon. A repeated key would keep only its last icon.
        this.deviceIcons = MapsKt.mapOf(new Pair[] {
                new Pair<>("Unknown", R.drawable.ic_audiowidget_show_path_selected_bluetooth_device_ics),
                new Pair<>("Blu-PTT",  R.drawable.ble_bluptt),
                new Pair<>("PTT-Z", R.drawable.ble_pttz),
                new Pair<>("C400-XT", R.drawable.ble_blueparrott_c400xt),
                new Pair<>("C300-XT", R.drawable.ble_blueparrott_c300xt),
                new Pair<>("C350-XT", R.drawable.ble_blueparrott_b350xt),
                new Pair<>("B450-XT", R.drawable.ble_blueparrott_b450xt),
                new Pair<>("B550-XT", R.drawable.ble_blueparrott_b550xt)});
    }

    /**
     * Uses the root view's context, so strings follow that view's configuration, such as its
     * locale.
     */
    public final String getResourceString(int resId) {
        Context context = this.binding.getRoot().getContext();
        return context.getString(resId);
    }

    static {
        // Fixed at 0 and never changed.
        viewType = 0;
    }
}
