package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InCallBaseBinding extends e_2 {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final ImageView classicMessIcon;

  @NonNull
  public final ImageView audioPathIcon;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final ConstraintLayout talkerLayout;

  @NonNull
  public final TextView statusText;

  static {
    // This is assigned in the static block, not the declaration, so it is not a compile-time
    // constant and callers read it at run time instead of inlining 0.
    DEFAULT_VALUE = 0;
  }

  public InCallBaseBinding(Object _bindingComponent, View _root,
      RelativeLayout root, ImageView recordingIcon, ImageView classicMessIcon,
      ImageView audioPathIcon, RecyclerView participantList, ConstraintLayout talkerLayout,
      TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.recordingIcon = recordingIcon;
    this.classicMessIcon = classicMessIcon;
    this.audioPathIcon = audioPathIcon;
    this.participantList = participantList;
    this.talkerLayout = talkerLayout;
    this.statusText = statusText;
  }
}
