package app.snackbar.events

import com.milalia.eptt.android.util.SnackBarUtil

/** The emergency-call-canceled (retry) bar is up. */
object EmergencyRetrySnackBarType : SnackBarUtil.SnackBarType(null)
