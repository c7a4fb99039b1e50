package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/ptt_button_setting_fragment: the headset type choices, the toolbar with the scan actions and the list of scanned devices.
 */
public final class PttButtonSettingBinding extends e_2 {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.rb_headset_bt_le, 2);
        VIEW_IDS.put(R.id.rb_headset_bt_spp, 3);
    }

    public final Toolbar toolbar;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final RadioButton thirdRadioButton;
    public final RadioButton fourthRadioButton;
    public final RadioButton fifthRadioButton;
    public final RecyclerView rvBleScanList;
    public final TextView emptyText;

    private long dirtyFlags = -1;

    public PttButtonSettingBinding(View root) {
        this(root, e_2.Q(root, 9, null, VIEW_IDS));
    }

    private PttButtonSettingBinding(View root, Object[] views) {
        super(null, root, 0);
        this.toolbar = (Toolbar) views[1];
        this.firstRadioButton = (RadioButton) views[2];
        this.secondRadioButton = (RadioButton) views[3];
        this.thirdRadioButton = (RadioButton) views[4];
        this.fourthRadioButton = (RadioButton) views[5];
        this.fifthRadioButton = (RadioButton) views[6];
        this.rvBleScanList = (RecyclerView) views[7];
        this.emptyText = (TextView) views[8];
        ((View) views[4]).setTag(null);
        ((View) views[5]).setTag(null);
        ((View) views[6]).setTag(null);
        ((View) views[7]).setTag(null);
        ((View) views[8]).setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    public static PttButtonSettingBinding inflate(LayoutInflater inflater) {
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
