package request;

/** The data of a request that a TextSink filters before it is sent. */
public class RequestData {
}
