package app.call2;

import callstate.CoreStartListener;

/**
 * The call processor's state while the call layer is offline (CallProcessor.setState(OFFLINE)):
 * it acts on no message or event; each is only logged, as BaseCallState does.
 */
public final class OfflineState extends BaseCallState {

    public OfflineState(CallProcessor context) {
        super(context);
    }

    @Override
    public final CoreStartListener getState() {
        return CoreStartListener.OFFLINE;
    }
}
