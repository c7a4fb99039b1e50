package app.navigation;

/**
 * The in-call screen as InCallNavigator sees it while the screen's view exists: backing out of
 * the call detail view asks it to confirm ending the call.
 */
public interface InCallListener {
    void createEndCallDialog();
}
