package app.snackbar.events

import com.milalia.eptt.android.util.SnackBarUtil

/** Forgets the stored emergency (AMR) reason, so a later reshow shows no AMR bar. */
object ResetAmrState : SnackBarUtil.SnackBarEvent(null)
