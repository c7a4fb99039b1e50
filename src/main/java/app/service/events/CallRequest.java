package app.service.events;

import com.milalia.eptt.android.service.Call;

import java.util.Objects;

public final class CallRequest extends ErrorInfo {

    public final Call call;

    public CallRequest(Call call) {
        super();
        // Rejects null here, so call is never null afterwards.
        Objects.requireNonNull(call);
        this.call = call;
    }

}
