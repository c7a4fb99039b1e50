/*
 * Binds the map configuration layout onto BaseAudioPlayerBinding. e_2.Q turns the root into a
 * fourteen-slot array using VIEW_IDS. The constructor passes eight of those views to the base and
 * casts the six that have no base field to their types. It then clears the scroll container's
 * plain tag, stores this binding under R.id.dataBinding on the root and calls O(). The flag
 * methods only set, test and clear this binding's own flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class MapOverlayBinding extends BaseAudioPlayerBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Numbers 1 to 13 are the slot indexes that the constructor casts. Slot 0 has no entry and is
    // read as the NestedScrollView.
    VIEW_IDS.put(R.id.configuration_layout, 1);
    VIEW_IDS.put(R.id.mode, 2);
    VIEW_IDS.put(R.id.map_mode_button_standard, 3);
    VIEW_IDS.put(R.id.map_mode_button_satellite, 4);
    VIEW_IDS.put(R.id.map_mode_button_terrain, 5);
    VIEW_IDS.put(R.id.details, 6);
    VIEW_IDS.put(R.id.map_details_button_traffic, 7);
    VIEW_IDS.put(R.id.map_details_button_3d, 8);
    VIEW_IDS.put(R.id.cluster_zoom, 9);
    VIEW_IDS.put(R.id.cluster_zoom_local, 10);
    VIEW_IDS.put(R.id.cluster_zoom_label, 11);
    VIEW_IDS.put(R.id.cluster_zoom_global, 12);
    VIEW_IDS.put(R.id.close, 13);
  }
  public MapOverlayBinding(View root) {
    this(root, e_2.Q(root, 14, null, VIEW_IDS));
  }
  private MapOverlayBinding(View root, Object[] bindings) {
    // The base constructor fixes the argument order: close (13) comes first and the cluster_zoom
    // SeekBar (9) second. Then come the 3d (8), traffic (7), satellite (4), standard (3) and
    // terrain (5) buttons, with slot 0 last.
    super(null, root, (android.widget.ImageView) bindings[13],
            (android.widget.SeekBar) bindings[9],
            (android.widget.Button) bindings[8],
            (android.widget.Button) bindings[7],
            (android.widget.Button) bindings[4],
            (android.widget.Button) bindings[3],
            (android.widget.Button) bindings[5],
            (androidx.core.widget.NestedScrollView) bindings[0]);
    // views without a field in the base binding are only type-checked
    TextView clusterZoomGlobal = (TextView) bindings[12];
    TextView clusterZoomLabel = (TextView) bindings[11];
    TextView clusterZoomLocal = (TextView) bindings[10];
    ConstraintLayout configurationLayout = (ConstraintLayout) bindings[1];
    TextView details = (TextView) bindings[6];
    TextView mode = (TextView) bindings[2];
    // scrollContainer is the base field that received slot 0. Clearing its plain tag leaves the
    // R.id.dataBinding tag set next untouched.
    this.scrollContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    O();
  }

  @Override
  public final void O() {
    synchronized(this) {
        // 0x1 is the only bit this class sets; it overwrites the all-ones starting value, so M()
        // stays true until J() writes 0.
        mDirtyFlags = 0x1l;
    }
    R();
  }

  @Override
  public final boolean M() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void J() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  /** Inflates layout/map_configuration_frag. */
  public static MapOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returns e_2.N's result typed as MapOverlayBinding, with attachToParent passed through and
    // null as the last argument.
    return androidx.databinding.e_2.N(inflater, R.layout.map_configuration_frag, parent, attachToParent, null);
  }
}
