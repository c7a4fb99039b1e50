package sdk;

/** The session a request is made in; a request filter may read it (AppHelper's filter does not). */
public class SessionInfo {
}
