package app.snackbar.events

import com.milalia.eptt.android.util.SnackBarUtil

/** The network-offline bar with its try-again action is up; it is rebuilt from the stored error and session state on reshow. */
object NetworkOfflineSnackBarType : SnackBarUtil.SnackBarType(null)
