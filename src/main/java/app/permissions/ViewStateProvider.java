package app.permissions;

import com.milalia.eptt.android.viewState.ViewState;

/**
 * Implemented by classes that expose a ViewState to callers.
 */
public interface ViewStateProvider {
    ViewState getViewState();
}
