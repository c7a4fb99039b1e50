/*
 * Scene transition listener that, when a transition ends, animates the chat widget to its stored
 * user position over 500 ms. Start, cancel, pause and resume only pass the transition to a_2.k.
 */
package ui.chat;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.eschatwidget.ESChatWidget;
import com.milalia.eptt.jcommon.Debugger;

import transition.SceneTransitionListener;
import transition.SceneTransition;

public final class ChatWidgetTransitionListener implements SceneTransitionListener {
    public final  ESChatWidget widget;

    public ChatWidgetTransitionListener(ESChatWidget eSChatWidget) {
        this.widget=eSChatWidget;
    }

    @Override
    public final void onTransitionStart(SceneTransition transition) {
        a_2.k("transition", transition);
    }

    @Override
    public final void onTransitionCancel( SceneTransition transition) {
        a_2.k("transition", transition);
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        a_2.k("transition", transition);

        ESChatWidget eSChatWidget;
       eSChatWidget=widget;
        Debugger.i("EWT",  "min transition end: move to " + eSChatWidget.userPos);
        // userPos holds x in first and y in second as Numbers. The animation targets absolute x
        // and y, so the widget ends at that spot wherever the transition left it.
        eSChatWidget.animate().x(((Number) eSChatWidget.userPos.first).floatValue()).y(((Number) eSChatWidget.userPos.second).floatValue()).setDuration(500L).start();

    }

    @Override
    public final void onTransitionPause(SceneTransition transition) {
        a_2.k("transition", transition);
    }

    @Override
    public final void onTransitionResume(SceneTransition transition) {
        a_2.k("transition", transition);
    }


}
