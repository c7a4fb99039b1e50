/*
 * Supplies accessibility nodes and actions for the virtual views of a chip host. Nodes are copied
 * from the host's stored virtual views, and focus lookups read the host's accessibility or
 * keyboard focus id. Actions go to the host view itself, move focus, or click the chip.
 * Integer.MIN_VALUE marks the case where no virtual view has focus, and the host's
 * accessibilityFocusedId is the shared state that the focus actions read and update.
 */
package ui.access;

import tasks.LogcatReadTask;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import x0.PermissionListDependencies;
import x0.c1_2;

import nodes.PermissionQueueUseCase;

import chips.ChipHost;

public final class ChipExploreHelper extends LogcatReadTask {
   public final ChipHost host;

   public ChipExploreHelper(ChipHost host) {
      this.host = host;
   }

   @Override
   public final PermissionQueueUseCase createNodeInfo(int virtualViewId) {
      AccessibilityNodeInfo info = this.host.getVirtualView(virtualViewId).info;
      // obtain returns a new node filled from the stored one, so callers get their own instance
      // rather than the host's.
      return new PermissionQueueUseCase(AccessibilityNodeInfo.obtain(info));
   }

   @Override
   public final PermissionQueueUseCase findFocus(int focusType) {
      ChipHost host = this.host;
      int virtualViewId;
      // 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other focus type reads the keyboard
      // focus.
      if (focusType == 2) {
         virtualViewId = host.accessibilityFocusedId;
      } else {
         virtualViewId = host.keyboardFocusedId;
      }

      PermissionQueueUseCase node;
      if (virtualViewId == Integer.MIN_VALUE) {
         node = null;
      } else {
         node = this.createNodeInfo(virtualViewId);
      }

      return node;
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      ChipHost host = this.host;
      View hostView = host.hostView;
      boolean handled = true;
      // Action codes follow AccessibilityNodeInfo: 1 is focus, 2 clears focus, 64 and 128 set and
      // clear accessibility focus, and 16 is click.
      if (virtualViewId != -1) {
         if (action != 1) {
            if (action != 2) {
               if (action != 64) {
                  if (action != 128) {
                     if (action == 16) {
                        Chip chip = host.chip;
                        // Virtual view 0 clicks the chip as a whole. View 1 plays the click sound
                        // and calls the chip's stored listener directly, reporting true only if a
                        // listener was set.
                        if (virtualViewId == 0) {
                           return chip.performClick();
                        }

                        if (virtualViewId == 1) {
                           chip.playSoundEffect(0);
                           View.OnClickListener listener = chip.h;
                           boolean clicked;
                           if (listener != null) {
                              listener.onClick(chip);
                              clicked = true;
                           } else {
                              clicked = false;
                           }

                           handled = clicked;
                           if (chip.w) {
                              chip.v.sendEvent(1, 1);
                           }
                           return handled;
                        }
                     }

                     // Unknown actions, and clicks on ids other than 0 and 1, are not handled.
                     return false;
                  }

                  // Clearing applies only to the view that holds accessibility focus; 65536 is the
                  // focus-cleared event type.
                  if (host.accessibilityFocusedId != virtualViewId) {
                     return false;
                  }

                  host.accessibilityFocusedId = Integer.MIN_VALUE;
                  hostView.invalidate();
                  host.sendEvent(virtualViewId, 65536);
               } else {
                  AccessibilityManager accessibilityManager = host.accessibilityManager;
                  // Accessibility focus is granted only while touch exploration is on.
                  if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                     return false;
                  }

                  int focusedId = host.accessibilityFocusedId;
                  if (focusedId == virtualViewId) {
                     return false;
                  }

                  // The previous holder loses focus first and gets its own cleared event, so at
                  // most one virtual view is focused.
                  if (focusedId != Integer.MIN_VALUE) {
                     host.accessibilityFocusedId = Integer.MIN_VALUE;
                     host.hostView.invalidate();
                     host.sendEvent(focusedId, 65536);
                  }

                  host.accessibilityFocusedId = virtualViewId;
                  hostView.invalidate();
                  // 32768 is the accessibility-focused event type.
                  host.sendEvent(virtualViewId, 32768);
               }
            } else {
               handled = host.clearFocus(virtualViewId);
            }
         } else {
            handled = host.requestFocus(virtualViewId);
         }
      } else {
         // Id -1 addresses the host view itself
         WeakHashMap viewMap = c1_2.a;
         handled = PermissionListDependencies.performAccessibilityAction(hostView, action, arguments);
      }

      return handled;
   }
}
