/*
 * Click handler that collapses the widget it was built with by calling setExpanded(false). It
 * ignores the clicked view, so one listener can serve any view.
 */
package ui.chat;

import android.view.View;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.eschatwidget.ESChatWidget;

public final class ChatWidgetClickListener implements View.OnClickListener {
    public final  ESChatWidget widget;

    public ChatWidgetClickListener(ESChatWidget eSChatWidget) {

        this.widget=eSChatWidget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i= ESChatWidget.zero;

        a_2.k("this$0", widget);
        widget.setExpanded(false);
    }
}
