package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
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

/**
 * Views of the auto-call settings screen. Each setting is a TextInputLayout with its
 * TextInputEditText. The constructor takes the six inputs, then the six layouts, both in the order
 * voice bursts, idle duration, delay, granted duration, start delay, email.
 */
public abstract class AutoCallSettingsBaseBinding extends e_2 {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final RadioButton customRadio;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final RadioButton historyRadio;

  @NonNull
  public final RadioButton recordingRadio;

  @NonNull
  public final TextInputEditText voiceBurstsInput;

  @NonNull
  public final TextInputEditText idleDurationInput;

  @NonNull
  public final TextInputEditText delayInput;

  @NonNull
  public final TextInputEditText grantedDurationInput;

  @NonNull
  public final TextInputEditText startDelayInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout voiceBurstsLayout;

  @NonNull
  public final TextInputLayout idleDurationLayout;

  @NonNull
  public final TextInputLayout delayLayout;

  @NonNull
  public final TextInputLayout grantedDurationLayout;

  @NonNull
  public final TextInputLayout startDelayLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwitchMaterial autoSwitch;

  @NonNull
  public final Toolbar toolbar;

  static {
    // Set in the static block, so this is not a compile-time constant and other classes read it
    // after class initialization rather than inlining 0.
    DEFAULT_VALUE = 0;
  }

  public AutoCallSettingsBaseBinding(Object _bindingComponent, View _root,
      AppCompatButton saveButton, RadioButton customRadio, RadioButton defaultRadio,
      RadioButton historyRadio, RadioButton recordingRadio, TextInputEditText voiceBurstsInput,
      TextInputEditText idleDurationInput, TextInputEditText delayInput,
      TextInputEditText grantedDurationInput, TextInputEditText startDelayInput,
      TextInputEditText emailInput, TextInputLayout voiceBurstsLayout,
      TextInputLayout idleDurationLayout, TextInputLayout delayLayout,
      TextInputLayout grantedDurationLayout, TextInputLayout startDelayLayout,
      TextInputLayout emailLayout, RadioGroup radioGroup, AppCompatSpinner spinner,
      SwitchMaterial autoSwitch, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.saveButton = saveButton;
    this.customRadio = customRadio;
    this.defaultRadio = defaultRadio;
    this.historyRadio = historyRadio;
    this.recordingRadio = recordingRadio;
    this.voiceBurstsInput = voiceBurstsInput;
    this.idleDurationInput = idleDurationInput;
    this.delayInput = delayInput;
    this.grantedDurationInput = grantedDurationInput;
    this.startDelayInput = startDelayInput;
    this.emailInput = emailInput;
    this.voiceBurstsLayout = voiceBurstsLayout;
    this.idleDurationLayout = idleDurationLayout;
    this.delayLayout = delayLayout;
    this.grantedDurationLayout = grantedDurationLayout;
    this.startDelayLayout = startDelayLayout;
    this.emailLayout = emailLayout;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.autoSwitch = autoSwitch;
    this.toolbar = toolbar;
  }
}
