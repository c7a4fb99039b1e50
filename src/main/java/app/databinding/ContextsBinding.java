/*
 * Binds the map contexts layout. The constructor turns the root into an eleven-slot array with
 * e_2.Q and VIEW_IDS, passes slots 9, 10, 5, 7, 6, 8 and 0 to the base in its parameter order, and
 * casts the remaining slots to their expected types. It then tags the root with this binding and
 * runs O(), which sets the flag to 0x1 and calls R(). M() and J() test and clear that flag under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class ContextsBinding extends ContextsBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Numbers 1 to 10 must agree with the bindings indexes cast in the private constructor. Slot 0
    // has no entry here and is read as the NestedScrollView.
    VIEW_IDS.put(R.id.contexts_layout, 1);
    VIEW_IDS.put(R.id.presets, 2);
    VIEW_IDS.put(R.id.guideline_start, 3);
    VIEW_IDS.put(R.id.guideline_end, 4);
    VIEW_IDS.put(R.id.maps_context_btn_menu_all_contacts, 5);
    VIEW_IDS.put(R.id.maps_context_btn_menu_in_call, 6);
    VIEW_IDS.put(R.id.maps_context_btn_menu_all_selected_contacts, 7);
    VIEW_IDS.put(R.id.maps_context_btn_menu_selected_group, 8);
    VIEW_IDS.put(R.id.close, 9);
    VIEW_IDS.put(R.id.configure_button, 10);
  }
  public ContextsBinding(View root) {
    this(root, e_2.Q(root, 11, null, VIEW_IDS));
  }
  private ContextsBinding(View root, Object[] bindings) {
    // The argument order follows the base parameters, not the slot numbers. For example, slot 7
    // (all selected contacts) goes to selectedContactsButton, and slot 6 (in call) goes to
    // inCallButton.
    super(null, root, (android.widget.ImageView) bindings[9],
            (android.widget.ImageView) bindings[10],
            (android.widget.Button) bindings[5],
            (android.widget.Button) bindings[7],
            (android.widget.Button) bindings[6],
            (android.widget.Button) bindings[8],
            (androidx.core.widget.NestedScrollView) bindings[0]);
    // views without a field in the base binding are only type-checked
    ConstraintLayout contextsLayout = (ConstraintLayout) bindings[1];
    Guideline guidelineEnd = (Guideline) bindings[4];
    Guideline guidelineStart = (Guideline) bindings[3];
    TextView presets = (TextView) bindings[2];
    // Only the plain tag is cleared. setTag(null) does not touch the keyed R.id.dataBinding tag
    // set on the next line, even if both calls land on the same view.
    this.rootScroll.setTag(null);
    root.setTag(R.id.dataBinding, this);
    O();
  }

  @Override
  public final void O() {
    synchronized(this) {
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

  /** Inflates layout/map_contexts_frag. */
  public static ContextsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent through unchanged, with null as the last argument, and returns the
    // result typed as ContextsBinding.
    return e_2.N(inflater, R.layout.map_contexts_frag, parent, attachToParent, null);
  }
}
