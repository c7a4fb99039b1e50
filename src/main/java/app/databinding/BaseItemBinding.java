/*
 * Abstract base with no view fields; its constructor takes the root before the component and
 * passes both on with 0.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.e_2;

public abstract class BaseItemBinding extends e_2 {

  public BaseItemBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
