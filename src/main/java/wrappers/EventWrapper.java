package wrappers;

/**
 * A value published once through LiveData: the first observer to ask takes it, later ones are told
 * it was handled. The content itself stays readable, so a screen can replay the last selection.
 */
public final class EventWrapper {
    public final Object content;
    public boolean handled;

    public EventWrapper(Object content) {
        this.content = content;
    }

    /** The content on the first call, null on every later one. */
    public Object getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
