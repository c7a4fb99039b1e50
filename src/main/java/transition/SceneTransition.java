package transition;

import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;

/**
 * The app's scene transition: androidx's AutoTransition (fade out, move and resize, fade in),
 * whose listeners are SceneTransitionListener.
 */
public class SceneTransition extends AutoTransition {

    /** Hands each callback of this transition on to the listener. */
    public SceneTransition addListener(final SceneTransitionListener listener) {
        addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {
                listener.onTransitionStart(SceneTransition.this);
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                listener.onTransitionEnd(SceneTransition.this);
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
                listener.onTransitionCancel(SceneTransition.this);
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {
                listener.onTransitionPause(SceneTransition.this);
            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
                listener.onTransitionResume(SceneTransition.this);
            }
        });
        return this;
    }
}
