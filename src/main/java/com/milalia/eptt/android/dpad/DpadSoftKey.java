/*
 * Identifies the d-pad's soft keys by position, with no fields or behaviour.
 */
package com.milalia.eptt.android.dpad;

public enum DpadSoftKey {
   LEFT,
   CENTER,
   RIGHT;

   private DpadSoftKey() {
   }
}
