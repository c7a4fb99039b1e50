package app.snackbar.events

import com.milalia.eptt.android.util.SnackBarUtil

/** The emergency-while-offline bar is up. */
object EmergencyOfflineSnackBarType : SnackBarUtil.SnackBarType(null)
