package sink;

import request.RequestData;
import sdk.SessionInfo;

/** Filters the data of a request for the session it is made in; it may return the data unchanged. */
public interface TextSink {
    RequestData filterValue(RequestData data, SessionInfo session);
}
