/*
 * Abstract observer base; each subclass must supply handleResponse for a consumer.
 */
package request;

import io.reactivex.f_2;

import functional.g_2;

public abstract class AbstractResponseObserver extends f_2 {

    public abstract void handleResponse(g_2 consumer);

}
