/*
 * Mode state named "CallStartMode" with a shared INSTANCE, though the public constructor allows
 * more instances.
 */
package app.groupchat;

public final class CallStartMode extends ModeState {

    public static final CallStartMode INSTANCE = new CallStartMode();

    public CallStartMode () {
        super("CallStartMode");
    }
}
