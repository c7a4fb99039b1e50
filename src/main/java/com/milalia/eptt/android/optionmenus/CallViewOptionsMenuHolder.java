/*
 * Holds one static function, obtained once when the class is initialised, that builds an options
 * menu from a call, a state accessor and a boolean flag.
 */
package com.milalia.eptt.android.optionmenus;

import app.optionsmenu.OptionsMenu;
import app.state.CoreStateAccessor;
import com.milalia.eptt.android.service.EmergencyCall;
import kotlin.jvm.functions.Function3;

public abstract class CallViewOptionsMenuHolder {
  public static final Function3<EmergencyCall, CoreStateAccessor, Boolean, OptionsMenu> callViewOptionsMenuFunction;

  static {
    // Single shared instance: the call view menu block of CallViewOptionsMenu.kt.
    callViewOptionsMenuFunction = CallViewOptionsMenuKt.getCall_view_options_menu();
  }
}
