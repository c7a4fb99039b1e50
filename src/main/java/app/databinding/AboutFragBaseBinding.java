/*
 * Base for the about screen binding: it keeps a card view and two nested bindings, a header and a
 * body, in final fields that are set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.e_2;

public abstract class AboutFragBaseBinding extends e_2 {

  public AboutFragBaseBinding(Object _bindingComponent, View _root, AboutBaseBinding deviceHeader,
      CardView cardView, ViewBaseBinding deviceBody) {
    // Passes 2 where the other bases in this package pass 0. The fields are assigned only after
    // this call returns, so they are still null while the e_2 constructor runs.
    super(_bindingComponent, _root, 2);
    this.deviceHeader = deviceHeader;
    this.cardView = cardView;
    this.deviceBody = deviceBody;
  }

  public final AboutBaseBinding deviceHeader;

  public final CardView cardView;

  public final ViewBaseBinding deviceBody;
}
