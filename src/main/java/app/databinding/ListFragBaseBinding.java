/*
 * Base for a binding made of a root ConstraintLayout and a RecyclerView, both final fields set
 * once by the constructor, which forwards the component and root to e_2 with 0. inflate() reads
 * call_widget_frag through e_2.N, passing attachToParent and a null last argument, and returns the
 * result typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.renvetro.eptt.android.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragBaseBinding extends e_2 {

  public static final int CONSTANT_ZERO = 0;

  public ListFragBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  /** Inflates layout/call_widget_frag, the channel list of the expanded call widget. */
  public static ListFragBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return e_2.N(inflater, R.layout.call_widget_frag, parent, attachToParent, null);
  }
}
