/*
 * Concrete binding for the auto-call settings screen. sViewsWithIds gives each view id a slot from
 * 1 to 23, and the single-argument constructor gets a 24-slot array from e_2.Q. The private
 * constructor casts each slot to its widget type and hands it to AutoCallSettingsBaseBinding. It
 * then tags the root and marks itself dirty; after that the object only toggles dirtyFlags, since
 * executeBindings writes no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvetro.eptt.android.R;

public final class AutoCallSettingsBinding extends AutoCallSettingsBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    // Slot 0 is left out of the map because bindings[0] is the root ScrollView. The mapped slots
    // run 1 to 23 with no gaps or repeats, which is why 24 is passed as the count below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_button_strip, 1);
    sViewsWithIds.put(R.id.auto_call_radio_default, 2);
    sViewsWithIds.put(R.id.auto_call_radio_history, 3);
    sViewsWithIds.put(R.id.auto_call_radio_recording, 4);
    sViewsWithIds.put(R.id.auto_call_radio_custom, 5);
    sViewsWithIds.put(R.id.act_start_stop_button, 6);
    sViewsWithIds.put(R.id.appBar, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.group_title, 9);
    sViewsWithIds.put(R.id.spinner, 10);
    // The switch is found under the id switcharoo and reaches the base field autoSwitch through
    // slot 11.
    sViewsWithIds.put(R.id.switcharoo, 11);
    sViewsWithIds.put(R.id.layout6_email_after_call_num, 12);
    sViewsWithIds.put(R.id.input_6_email_after_call_num, 13);
    sViewsWithIds.put(R.id.layout2_floor_idle_duration, 14);
    sViewsWithIds.put(R.id.input2_floor_idle_duration, 15);
    sViewsWithIds.put(R.id.layout3_delay_between_calls, 16);
    sViewsWithIds.put(R.id.input3_delay_between_calls, 17);
    sViewsWithIds.put(R.id.layout4_floor_granted_duration, 18);
    sViewsWithIds.put(R.id.input4_floor_granted_duration, 19);
    sViewsWithIds.put(R.id.layout5_start_delay, 20);
    sViewsWithIds.put(R.id.input5_start_delay, 21);
    sViewsWithIds.put(R.id.layout1_voice_bursts_per_call, 22);
    sViewsWithIds.put(R.id.input1_voice_bursts_per_call, 23);
  }

  public AutoCallSettingsBinding(@NonNull final View root) {
    // 24 is the root's slot 0 plus the 23 mapped ids.
    this(root, androidx.databinding.e_2.Q(root, 24, null, sViewsWithIds));
  }

  private AutoCallSettingsBinding(@NonNull final View root, Object[] bindings) {
    // Argument order follows the base constructor, not the slot numbers. input1VoiceBurstsPerCall is slot
    // 23 yet the first input, and input6EmailAfterCallNum, slot 13, is the last. Change slots here and in
    // sViewsWithIds together.
    super(null, root, (AppCompatButton) bindings[6], (RadioButton) bindings[5], (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (TextInputEditText) bindings[23], (TextInputEditText) bindings[15], (TextInputEditText) bindings[17], (TextInputEditText) bindings[19], (TextInputEditText) bindings[21], (TextInputEditText) bindings[13], (TextInputLayout) bindings[22], (TextInputLayout) bindings[14], (TextInputLayout) bindings[16], (TextInputLayout) bindings[18], (TextInputLayout) bindings[20], (TextInputLayout) bindings[12], (RadioGroup) bindings[1], (AppCompatSpinner) bindings[10], (SwitchMaterial) bindings[11], (Toolbar) bindings[8]
    );
    AppBarLayout appBar = (AppBarLayout) bindings[7];
    TextView groupTitle = (TextView) bindings[9];
    ((ScrollView) bindings[0]).setTag(null);
    // Storing this binding on the root under R.id.dataBinding lets code that holds only the view
    // fetch the binding back by that key.
    root.setTag(R.id.dataBinding, this);
    // Called last, once every field is assigned, so dirtyFlags moves from its initial -1 to 1.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // No view property is set here; clearing the flag is the whole effect, so hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return  false;
  }

  @Override
  public final void invalidateAll() {
    // The flag is written under the object's own lock, the same one executeBindings and
    // hasPendingBindings take, and requestRebind runs only after that lock is released.
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

}
