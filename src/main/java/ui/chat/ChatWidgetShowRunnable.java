package ui.chat;

import android.view.View;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.eschatwidget.ESChatWidget;

public final class ChatWidgetShowRunnable implements Runnable {
    public final ESChatWidget widget;

    public ChatWidgetShowRunnable(ESChatWidget eSChatWidget) {
        this. widget=eSChatWidget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        a_2.k("this$0", widget);
        // The expanded constraints are adjusted only after the widget is made
        // visible.
        widget.setVisibility(View.VISIBLE);
        ESChatWidget.adjustExpandedConstraints(widget);
    }
}
