/*
 * Callback receiving each state change as a message.
 */
package app.ui;

import app.messaging3.Message2;

public interface StateListener {
    void onStateChanged(Message2 message);
}
