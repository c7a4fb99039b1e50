/*
 * Sorts accessibility nodes by their screen bounds, comparing top, left, bottom and right in turn,
 * with the two horizontal edges reversed for right-to-left. The two Rect fields are scratch
 * buffers refilled on every compare, so one instance cannot serve concurrent sorts.
 */
package ui.access;

import app.shape.AppHelper;

import android.graphics.Rect;

import java.util.Comparator;

import nodes.PermissionQueueUseCase;

public final class ReadingOrderComparator implements Comparator {
   public final Rect firstBounds = new Rect();
   public final Rect secondBounds = new Rect();
   public final boolean rtl;
   public final AppHelper owner;

   public ReadingOrderComparator(boolean rtl, AppHelper owner) {
      this.rtl = rtl;
      this.owner = owner;
   }

   // Orders nodes top to bottom, then by horizontal position in reading direction
   @Override
   public int compare(Object first, Object second) {
      // Dereferences owner, so a null owner throws before any comparison.
      this.owner.getClass();
      Rect bounds = this.firstBounds;
      ((PermissionQueueUseCase)first).getBoundsInScreen(bounds);
      ((PermissionQueueUseCase)second).getBoundsInScreen(this.secondBounds);
      int firstValue = bounds.top;
      int secondValue = this.secondBounds.top;
      byte result = -1;
      if (firstValue < secondValue) {
         return -1;
      } else if (firstValue > secondValue) {
         return 1;
      } else {
         firstValue = bounds.left;
         secondValue = this.secondBounds.left;
         boolean rtl = this.rtl;
         // Left-to-right puts the smaller left first and right-to-left reverses it. With lefts of
         // 10 and 50 in right-to-left, this returns 1 and the node at 50 sorts first.
         if (firstValue < secondValue) {
            if (rtl) {
               result = 1;
            }

            return result;
         } else if (firstValue > secondValue) {
            return rtl ^ true ? 1 : -1;
         } else {
            // When tops and lefts are equal, bottom decides, with the smaller bottom first in
            // either direction.
            firstValue = bounds.bottom;
            secondValue = this.secondBounds.bottom;
            if (firstValue < secondValue) {
               return -1;
            } else if (firstValue > secondValue) {
               return 1;
            } else {
               // The right edge breaks the last tie and is reversed for right-to-left like the
               // left edge; fully equal bounds give 0.
               firstValue = bounds.right;
               secondValue = this.secondBounds.right;
               if (firstValue < secondValue) {
                  if (rtl) {
                     result = 1;
                  }

                  return result;
               } else if (firstValue > secondValue) {
                  return rtl ^ true ? 1 : -1;
               } else {
                  return 0;
               }
            }
         }
      }
   }
}
