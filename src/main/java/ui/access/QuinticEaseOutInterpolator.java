/*
 * Eases out as (t-1)^5 + 1, rising fast and then flattening; t=0.5 gives 0.96875.
 */
package ui.access;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
   @Override
   public float getInterpolation(float input) {
      --input;
      return input * input * input * input * input + 1.0F;
   }
}
