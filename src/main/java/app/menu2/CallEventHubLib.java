package app.menu2;

import java.util.ArrayList;

/**
 * A library internal that stood in {@link CallEventHub} as its kind 5 (an animator list whose one
 * listener, androidx.appcompat.widget.d_2 kind 6, is handed this instance): nothing in the app calls
 * CallEventHub(int), and d_2 is not in the tree. Kept out of the build (excluded-sources.txt).
 */
public final class CallEventHubLib {
    public final int kind;

    public Object owner;
    public Object context;
    public Object listeners;
    public Object handler;

    public CallEventHubLib(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 5:
                this.listeners = new ArrayList();
                this.owner = null;
                this.context = null;
                // The listener is given this instance, so listeners is set before it.
                this.handler = new androidx.appcompat.widget.d_2(6, this);
                break;
        }
    }
}
