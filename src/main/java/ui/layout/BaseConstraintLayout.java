/*
 * Abstract ConstraintLayout that also implements BleCallbacks; its only constructor passes a null
 * Context and attribute set to ConstraintLayout.
 */
package ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import x0.BleCallbacks;

public abstract class BaseConstraintLayout extends ConstraintLayout implements BleCallbacks {
   public static final int defaultState = 0;

   protected BaseConstraintLayout() {
      super((Context)null, (AttributeSet)null);
   }
}
