/*
 * Builds the PTT button settings screen from ten slots handed to RadioFilterListBaseBinding's
 * constructor: the toolbar in 1, five radio buttons in 2 to 6 and the scan list in 7. The progress
 * indicator and a text view are passed from slots 9 and 8 in that order, with null for the
 * argument between them. The scan list is also kept under rvBleScanList, beside the usual dirty
 * flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.RadioFilterListBaseBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/ptt_button_setting_fragment: the headset type choices, the toolbar with the scan actions, the scan's progress
 * indicator and the list of scanned devices (a radio-filtered list, as the scan-state task reads it).
 */
public final class PttButtonSettingBinding extends RadioFilterListBaseBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 3 are located by id and keep their tags; slots 4 to 9 have theirs cleared
        // below.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.rb_headset_bt_le, 2);
        VIEW_IDS.put(R.id.rb_headset_bt_spp, 3);
    }

    public final RecyclerView rvBleScanList;

    private long dirtyFlags = -1;

    public PttButtonSettingBinding(View root) {
        // 10 is one more than slot 9, the highest slot read.
        this(root, e_2.Q(root, 10, null, VIEW_IDS));
    }

    private PttButtonSettingBinding(View root, Object[] views) {
        super(null, root, (Toolbar) views[1], (AppCompatRadioButton) views[2], (AppCompatRadioButton) views[3],
                (AppCompatRadioButton) views[4], (AppCompatRadioButton) views[5], (AppCompatRadioButton) views[6],
                (RecyclerView) views[7], (LinearProgressIndicator) views[9], null, (TextView) views[8]);
        // Reads the superclass's recyclerView field once its constructor has run and keeps it
        // under this binding's own name.
        this.rvBleScanList = recyclerView;
        ((View) views[4]).setTag(null);
        ((View) views[5]).setTag(null);
        ((View) views[6]).setTag(null);
        ((View) views[7]).setTag(null);
        ((View) views[8]).setTag(null);
        ((View) views[9]).setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    public static PttButtonSettingBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false for attaching; this inflate takes only an inflater, so there
        // is no parent to give.
        return e_2.N(inflater, R.layout.ptt_button_setting_fragment, null, false, null);
    }

    @Override
    public void J() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean M() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void O() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        R();
    }
}
