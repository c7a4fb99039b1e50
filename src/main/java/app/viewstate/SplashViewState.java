package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

/**
 * Shared instance. SplashFragment resumes return early and never set a view state.
 */
public final class SplashViewState extends ViewState {
    public static final SplashViewState INSTANCE = new SplashViewState();
    public SplashViewState() { super("SplashViewState", false, false, 6, null); }
}
