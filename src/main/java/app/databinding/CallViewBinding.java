package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two nested bindings, callInfoInclude and receivedImageInclude, beside its own groups and
 * texts. Every field is final and is set once in the constructor.
 */
public abstract class CallViewBinding extends e_2 {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final CallInfoBinding callInfoInclude;

  @NonNull
  public final ReceivedImageBaseBinding receivedImageInclude;

  @NonNull
  public final Group callGroup;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView countText;

  static {
    DEFAULT_VALUE = 0;
  }

  public CallViewBinding(Object _bindingComponent, View _root,
      Group headerGroup, CallInfoBinding callInfoInclude,
      ReceivedImageBaseBinding receivedImageInclude, Group callGroup, Group actionGroup,
      Group infoGroup, TextView titleText, TextView subtitleText, TextView durationText,
      TextView stateText, TextView countText) {
    // Reserves two local field observer slots, where the other bindings here reserve none.
    super(_bindingComponent, _root, 2);
    this.headerGroup = headerGroup;
    this.callInfoInclude = callInfoInclude;
    this.receivedImageInclude = receivedImageInclude;
    this.callGroup = callGroup;
    this.actionGroup = actionGroup;
    this.infoGroup = infoGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.stateText = stateText;
    this.countText = countText;
  }
}
