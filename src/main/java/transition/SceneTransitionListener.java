package transition;

/**
 * Callbacks of a SceneTransition, each handed the transition it comes from.
 */
public interface SceneTransitionListener {
    void onTransitionStart(SceneTransition transition);

    void onTransitionEnd(SceneTransition transition);

    void onTransitionCancel(SceneTransition transition);

    void onTransitionPause(SceneTransition transition);

    void onTransitionResume(SceneTransition transition);
}
