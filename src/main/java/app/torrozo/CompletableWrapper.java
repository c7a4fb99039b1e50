/*
 * Builds a Completable from one stored value and chooses the subscription behaviour by kind when
 * an observer subscribes. Each subscription repeats that work, so an action runs once per
 * subscriber.
 */
package app.torrozo;

import dpad.actions.Action;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.EmptyDisposable;

import plugins.RxErrorHooks;

import subscription.RxSubscription;

import util.GoogleMapUtils;

/**
 * Kind 0: value is an error, 1: an action, 2: a single source, otherwise another completable.
 */
public final class CompletableWrapper extends Completable {

    public final int kind;
    public final Object value;

    public CompletableWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 2:
            {
                SingleSource onComplete = (SingleSource) this.value;
                // The success value is dropped; only completion or error reaches the observer.
                onComplete.subscribe(new SingleToCompletableObserver(observer));
                break;
            }
            case 1:
            {
                // The observer gets its disposable before the action runs, so it can cancel while
                // the action is in progress.
                RxSubscription disposable = io.reactivex.disposables.a_2.a();
                observer.onSubscribe(disposable);
                try {
                    Action onComplete = (Action) this.value;
                    onComplete.run();
                } catch (Throwable error) {
                    GoogleMapUtils.rethrowFatal(error);
                    // An error raised after disposal is not sent to the observer; it is handed to
                    // RxErrorHooks.reportError instead.
                    if (!disposable.isDisposed()) {
                        observer.onError(error);
                    } else {
                        RxErrorHooks.reportError(error);
                    }
                    break;
                }
                // Completion is skipped if the observer disposed during the action.
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
                break;
            }
            case 0:
            {
                Throwable error = (Throwable) this.value;
                // Under the reactive protocol onSubscribe must come before onError; the empty
                // disposable gives the observer nothing to cancel.
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(error);
                break;
            }
            default:
            {
                Completable onSubscribe = (Completable) ((CompletableSource) this.value);
                onSubscribe.subscribe(observer);
            }
        }
    }

}
