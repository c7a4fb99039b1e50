package app.snackbar.events

import com.milalia.eptt.android.util.SnackBarUtil

/** An emergency (AMR) bar is up; it is rebuilt from the stored reason on reshow. */
object AmrSnackBarType : SnackBarUtil.SnackBarType(null)
