/*
 * Shows an indefinite offline-emergency snackbar while the fragment is started. A true retry state
 * value, with no network and emergency retry enabled, creates a snackbar anchored to the tab
 * layout and stores it in emergencySnackBar.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.snackbar.Snackbar
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TabFragment.collectEmergencyRetryState() {
    // Repeats on the fragment's own lifecycle, not its view lifecycle. Collection runs only while
    // at least STARTED and restarts each time that state is reached again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels handling of an older value when a newer one arrives. A false value
        // does nothing, so an earlier snackbar is left as it is.
        emergencyRetryViewModel.retryState.asSharedFlow().collectLatest { showOffLineEmg ->
            Debugger.i("TABFRG", "collectEmergencyRetryState showOffLineEmgSnackBar=$showOffLineEmg")
            if (showOffLineEmg) {
                if (!networkUseCase.isNetworkAvailable() && emergencyRetryViewModel.emergencyRetryEnabled.value) {
                    Debugger.i("TABFRG", "redisplayEmergencySnackBar showOffLineEmgSnackBar")
                    val coordinatorLayout = tabBinder.coordinatorLayout
                    // Without a coordinator layout no snackbar is made, and emergencySnackBar
                    // keeps its previous value.
                    if (coordinatorLayout != null) {
                        emergencySnackBar = Snackbar.make(
                            coordinatorLayout,
                            getString(R.string.emg_offline_error),
                            Snackbar.LENGTH_INDEFINITE,
                        )
                            .setAnchorView(tabBinder.tabLayout)
                            .apply { show() }
                    }
                }
            }
        }
    }
}
