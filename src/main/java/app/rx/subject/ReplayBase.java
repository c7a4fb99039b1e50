/*
 * Abstract Observable that also accepts values; subclasses report whether anyone is subscribed.
 */
package app.rx.subject;

import functional.Consumer;
import io.reactivex.Observable;

public abstract class ReplayBase extends Observable implements Consumer {
    public abstract boolean hasObservers();
}
