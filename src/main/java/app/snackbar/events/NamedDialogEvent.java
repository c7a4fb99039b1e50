/*
 * Base class for dialog events, each carrying a name string in tag.
 */
package app.snackbar.events;

public abstract class NamedDialogEvent {

    public final String tag;

    public NamedDialogEvent(final String tag) {
        this.tag = tag;
    }
}
