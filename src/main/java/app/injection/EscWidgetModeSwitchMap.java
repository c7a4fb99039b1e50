package app.injection;

import com.milalia.eptt.android.eschatwidget.ESChatWidgetMode;

public abstract class EscWidgetModeSwitchMap {
  public static final int[] $SwitchMap$com$milalia$eptt$android$eschatwidget$ESChatWidgetMode;

  static {
    // Maps each widget mode's ordinal to its switch case number.
    int[] mapping = new int[ESChatWidgetMode.values().length];
    // The array is sized to the runtime constant count, so every ordinal is a valid index. Entries
    // left at 0 match no case.
    try {
      mapping[ESChatWidgetMode.SingleCall.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Constant absent at runtime; left unmapped.
    }
    try {
      // With this entry set, SingleCall maps to 1 and MultiCalls to 2.
      mapping[ESChatWidgetMode.MultiCalls.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      // Constant absent at runtime; left unmapped.
    }
    $SwitchMap$com$milalia$eptt$android$eschatwidget$ESChatWidgetMode = mapping;
  }
}
