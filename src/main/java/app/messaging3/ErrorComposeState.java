package app.messaging3;

import com.milalia.eptt.android.messaging.ComposeState;

/**
 * A send that could not go out; errorCode is the string resource the compose screen shows as a toast.
 */
public final class ErrorComposeState extends ComposeState {
    public final int errorCode;

    public ErrorComposeState(int errorCode) {
        super("Error Compose", null);
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorComposeState && errorCode == ((ErrorComposeState) obj).errorCode);
    }

    @Override
    public int hashCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorComposeState(errorCode=" + errorCode + ')';
    }
}
