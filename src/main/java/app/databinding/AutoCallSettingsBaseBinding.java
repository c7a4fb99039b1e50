/*
 * Declares the views of the auto-call settings screen: a start/stop button, four radio buttons and
 * their RadioGroup, six text inputs each wrapped in its own TextInputLayout, a spinner, a switch
 * and a toolbar. A concrete subclass resolves each view and passes it to the constructor, which
 * stores it in a public final field, so callers reach views without lookups. The static inflate
 * method builds an instance from layout/act_frag.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvetro.eptt.android.R;

public abstract class AutoCallSettingsBaseBinding extends e_2 {

  /**
   * A blank final, so the static block below must assign it exactly once; it ends up 0.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton actStartStopButton;

  @NonNull
  public final RadioButton customRadio;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final RadioButton historyRadio;

  @NonNull
  public final RadioButton recordingRadio;

  /**
   * Inputs are numbered 1 to 6 and pair by number with layout1 to layout6 below; the number
   * belongs to the name and is not the view's slot in the subclass's binding array.
   */
  @NonNull
  public final TextInputEditText input1VoiceBurstsPerCall;

  @NonNull
  public final TextInputEditText input2FloorIdleDuration;

  @NonNull
  public final TextInputEditText input3DelayBetweenCalls;

  @NonNull
  public final TextInputEditText input4FloorGrantedDuration;

  @NonNull
  public final TextInputEditText input5StartDelay;

  @NonNull
  public final TextInputEditText input6EmailAfterCallNum;

  @NonNull
  public final TextInputLayout layout1VoiceBurstsPerCall;

  @NonNull
  public final TextInputLayout layout2FloorIdleDuration;

  @NonNull
  public final TextInputLayout layout3DelayBetweenCalls;

  @NonNull
  public final TextInputLayout layout4FloorGrantedDuration;

  @NonNull
  public final TextInputLayout layout5StartDelay;

  @NonNull
  public final TextInputLayout layout6EmailAfterCallNum;

  /**
   * Only the group itself is exposed next to the four buttons; which buttons sit inside it is
   * fixed by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwitchMaterial autoSwitch;

  @NonNull
  public final Toolbar toolbar;

  static {
    // The only assignment of DEFAULT_VALUE, as the language requires for a static blank final.
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are taken by position and copied into the fields of the same name. The six inputs
   * share the TextInputEditText type, and the six layouts share TextInputLayout. A subclass that
   * swaps two of them still compiles, for example putting the start-delay input into
   * input2FloorIdleDuration, so the caller's order must match this parameter list exactly.
   */
  public AutoCallSettingsBaseBinding(Object _bindingComponent, View _root,
      AppCompatButton actStartStopButton, RadioButton customRadio, RadioButton defaultRadio,
      RadioButton historyRadio, RadioButton recordingRadio, TextInputEditText input1VoiceBurstsPerCall,
      TextInputEditText input2FloorIdleDuration, TextInputEditText input3DelayBetweenCalls,
      TextInputEditText input4FloorGrantedDuration, TextInputEditText input5StartDelay,
      TextInputEditText input6EmailAfterCallNum, TextInputLayout layout1VoiceBurstsPerCall,
      TextInputLayout layout2FloorIdleDuration, TextInputLayout layout3DelayBetweenCalls,
      TextInputLayout layout4FloorGrantedDuration, TextInputLayout layout5StartDelay,
      TextInputLayout layout6EmailAfterCallNum, RadioGroup radioGroup, AppCompatSpinner spinner,
      SwitchMaterial autoSwitch, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.actStartStopButton = actStartStopButton;
    this.customRadio = customRadio;
    this.defaultRadio = defaultRadio;
    this.historyRadio = historyRadio;
    this.recordingRadio = recordingRadio;
    this.input1VoiceBurstsPerCall = input1VoiceBurstsPerCall;
    this.input2FloorIdleDuration = input2FloorIdleDuration;
    this.input3DelayBetweenCalls = input3DelayBetweenCalls;
    this.input4FloorGrantedDuration = input4FloorGrantedDuration;
    this.input5StartDelay = input5StartDelay;
    this.input6EmailAfterCallNum = input6EmailAfterCallNum;
    this.layout1VoiceBurstsPerCall = layout1VoiceBurstsPerCall;
    this.layout2FloorIdleDuration = layout2FloorIdleDuration;
    this.layout3DelayBetweenCalls = layout3DelayBetweenCalls;
    this.layout4FloorGrantedDuration = layout4FloorGrantedDuration;
    this.layout5StartDelay = layout5StartDelay;
    this.layout6EmailAfterCallNum = layout6EmailAfterCallNum;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.autoSwitch = autoSwitch;
    this.toolbar = toolbar;
  }

  /** Inflates layout/act_frag, the auto-call settings screen these views belong to. */
  public static AutoCallSettingsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return e_2.N(inflater, R.layout.act_frag, parent, attachToParent, null);
  }
}
