/*
 * Callback contract that receives the view state before and after each change.
 */
package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public interface ViewStateListener {
    void onViewStateChanged(ViewState previous, ViewState next);
}
