/*
 * Declares the in-call screen's views: a RelativeLayout border, three status ImageViews, the
 * participant RecyclerView, the talker ConstraintLayout and a status TextView. A subclass hands
 * them to the constructor, which stores each in the field of the same name. The static inflate
 * builds an instance from layout/in_call_screen_fragment.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import com.renvetro.eptt.android.R;

public abstract class InCallBaseBinding extends e_2 {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final RelativeLayout inCallBorder;

  @NonNull
  public final ImageView imvAudioPath;

  @NonNull
  public final ImageView imvInCallRecoding;

  @NonNull
  public final ImageView imvInClassicCallMess;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final ConstraintLayout talkerLayout;

  @NonNull
  public final TextView statusText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The three ImageViews arrive in the order imvAudioPath, imvInCallRecoding,
   * imvInClassicCallMess. They share a type, so a caller that swaps two of them compiles and puts
   * each view in the other's field without error.
   */
  public InCallBaseBinding(Object _bindingComponent, View _root,
      RelativeLayout inCallBorder, ImageView imvAudioPath, ImageView imvInCallRecoding,
      ImageView imvInClassicCallMess, RecyclerView participantList, ConstraintLayout talkerLayout,
      TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.inCallBorder = inCallBorder;
    this.imvAudioPath = imvAudioPath;
    this.imvInCallRecoding = imvInCallRecoding;
    this.imvInClassicCallMess = imvInClassicCallMess;
    this.participantList = participantList;
    this.talkerLayout = talkerLayout;
    this.statusText = statusText;
  }

  /** Inflates layout/in_call_screen_fragment, the in-call screen these views belong to. */
  public static InCallBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return e_2.N(inflater, R.layout.in_call_screen_fragment, parent, attachToParent, null);
  }
}
