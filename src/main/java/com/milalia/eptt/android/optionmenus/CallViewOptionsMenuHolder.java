package com.milalia.eptt.android.optionmenus;

import cd.q_2;

public abstract class CallViewOptionsMenuHolder {
  public static final q_2 callViewOptionsMenuFunction;

  static {
    // Single shared instance; updateCallOptions casts it back to this concrete type.
    callViewOptionsMenuFunction = CallViewOptionsMenuKt$call_view_options_menu$1.INSTANCE;
  }
}
