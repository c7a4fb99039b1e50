package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvetro.eptt.android.R;

/**
 * Holds a list screen's views: app bar, toolbar, three image buttons, a progress bar, title and
 * subtitle texts, and the list.
 */
public abstract class ListActivityBaseBinding extends e_2 {

  public static final int CONSTANT_ZERO = 0;

  /**
   * Three ImageButton and two TextView parameters share types, so a subclass passing them in the
   * wrong order still compiles and casts.
   */
  public ListActivityBaseBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, ImageButton backButton, ImageButton menuButton,
      ProgressBar progressBar, ImageButton actionButton,
      TextView titleText, TextView subtitleText, RecyclerView listView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public final AppBarLayout appBarLayout;

  public final ImageButton backButton;

  public final ImageButton menuButton;

  public final ProgressBar progressBar;

  public final ImageButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RecyclerView listView;

  public final Toolbar toolbar;

  /** Inflates layout/play_back_frag, the playback screen's list and controls. */
  public static ListActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return e_2.N(inflater, R.layout.play_back_frag, parent, attachToParent, null);
  }
}
