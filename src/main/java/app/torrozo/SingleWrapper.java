/*
 * Turns a completable into an Observable that emits no items. Each subscription wraps the observer
 * in a new CompletableQueueObserver, which forwards only completion or error.
 */
package app.torrozo;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class SingleWrapper extends Observable {

    public final CompletableSource source;

    public SingleWrapper(Completable completable) {
        this.source = completable;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        CompletableQueueObserver queue = new CompletableQueueObserver(observer);

        ((Completable) source).subscribe(queue);
    }

}
