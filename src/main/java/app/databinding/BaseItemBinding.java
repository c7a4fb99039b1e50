package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

  /**
   * Root first and binding component second. There are no views and no local field observers.
   */
  public BaseItemBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
