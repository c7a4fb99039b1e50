/*
 * Holds the views of a message row: four ConstraintLayout Groups, two nested bindings
 * (CallInfoBinding and ReceivedImageBaseBinding) and five text views. The constructor stores its
 * arguments by position.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CallViewBinding extends e_2 {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final Group fullRxMessageGroup;

  @NonNull
  public final CallInfoBinding fullRxMessage;

  @NonNull
  public final ReceivedImageBaseBinding rxImageMessage;

  @NonNull
  public final Group rxImagedGroup;

  @NonNull
  public final Group rxNewMessageViewGroup;

  @NonNull
  public final Group rxTextGroup;

  @NonNull
  public final TextView txtMessageContent;

  @NonNull
  public final TextView txtMessageTimeStamp;

  @NonNull
  public final TextView txtNewMessCount;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final TextView txtMessageTime;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter names do not match the fields they fill. headerGroup goes to fullRxMessageGroup,
   * callGroup to rxImagedGroup, actionGroup to rxNewMessageViewGroup and infoGroup to rxTextGroup.
   * The five texts go, in order, to content, timestamp, new-message count, sender name and message
   * time. Go by position, not by parameter name.
   */
  public CallViewBinding(Object _bindingComponent, View _root,
      Group headerGroup, CallInfoBinding callInfoInclude,
      ReceivedImageBaseBinding receivedImageInclude, Group callGroup, Group actionGroup,
      Group infoGroup, TextView titleText, TextView subtitleText, TextView durationText,
      TextView stateText, TextView countText) {
    super(_bindingComponent, _root, 2);
    this.fullRxMessageGroup = headerGroup;
    this.fullRxMessage = callInfoInclude;
    this.rxImageMessage = receivedImageInclude;
    this.rxImagedGroup = callGroup;
    this.rxNewMessageViewGroup = actionGroup;
    this.rxTextGroup = infoGroup;
    this.txtMessageContent = titleText;
    this.txtMessageTimeStamp = subtitleText;
    this.txtNewMessCount = durationText;
    this.txtSenderName = stateText;
    this.txtMessageTime = countText;
  }
}
