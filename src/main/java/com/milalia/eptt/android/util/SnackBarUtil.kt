/*
 * Shows, replaces, hides and restores snackbars for AMR emergency alerts, call endings, emergency
 * failures, network loss and errors. Events arrive through processSnackBarEvent, which holds a
 * mutex and dispatches each one to a show, reshow or hide method. These methods share one current
 * Snackbar and a SnackBarData whose snackBarType names the indefinite bar on screen. AMR and
 * network-offline bars replace whatever is shown, while call-end, error and both emergency bars
 * appear only while the type is NoneSnackBarType. reshowSnackBar uses that type, the saved network
 * data and the AMR reason to rebuild the bar on a new view.
 */
package com.milalia.eptt.android.util

import app.call.CallEndedEvent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import app.snackbar.Snackbar
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import activity.ActivityListener
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ui.tunable.PlatformFlags
import app.snackbar.events.AmrSnackBarCallback
import app.snackbar.events.AmrSnackBarType
import app.snackbar.events.EmergencyOfflineSnackBarType
import app.snackbar.events.EmergencyRetrySnackBarType
import app.snackbar.events.HideSnackBar
import app.snackbar.events.NetworkOfflineSnackBarType
import app.snackbar.events.NoneSnackBarType
import app.snackbar.events.ResetAmrState
import app.snackbar.events.ReshowSnackBar
import app.snackbar.events.ShowAmrSnackBar
import app.snackbar.events.ShowCallEndSnackBar
import app.snackbar.events.ShowEmergencyRetrySnackBar
import app.snackbar.events.ShowErrorSnackBar
import app.snackbar.events.ShowNetworkOfflineSnackBar
import app.snackbar.events.ShowOffLineEmgCallSnackBar
import app.snackbar.events.SnackBarData
import app.snackbar.events.SnackBarLogCallback
import androidx.annotation.Keep
import reflect.ConstructorMarker

/**
 * uiTunables is read only to choose the call-end action label from hasCompactLayout.
 */
class SnackBarUtil(
    private val uiTunables: PlatformFlags
) {

    /**
     * The activity the retry and message actions act on; while none is attached they do nothing.
     */
    @JvmField
    var session: ActivityListener? = null

    /**
     * The bar last built here; every show method dismisses it before storing its replacement, and
     * hideIndefiniteSnackBar clears it.
     */
    private var snackBar: Snackbar? = null

    /**
     * Reason of the last AMR bar, kept so reshowSnackBar can rebuild it; only a ResetAmrState
     * event clears it.
     */
    private var amrReason: String? = null
    /**
     * Its snackBarType gates the guarded show methods and selects what reshowSnackBar rebuilds;
     * error, sessionState and extra are replaced only by showRetrySnackBar.
     */
    var state = SnackBarData(-1, -1, "")
        private set

    /**
     * Serializes processSnackBarEvent so that one event's reads and writes of state, snackBar and
     * amrReason finish before the next event begins.
     */
    private val mutex = Mutex()

    /**
     * Acts only when an indefinite bar is recorded: it resets the type to None, dismisses the bar
     * and drops it. Timed call-end and error bars leave the type at None, so this does not dismiss
     * them.
     */
    fun hideIndefiniteSnackBar() {
        Debugger.i(
            "SNBU",
            "hideIndefiniteSnackBar type = ${state.snackBarType}"
        )
        if (state.snackBarType !is NoneSnackBarType) {
                state.snackBarType = NoneSnackBarType.instance
                snackBar?.dismiss()
                snackBar = null
        }
    }

    /**
     * Takes the mutex, then routes each event type to its handler. ResetAmrState only forgets the
     * AMR reason, so a later reshow with AmrSnackBarType shows nothing.
     */
    suspend fun processSnackBarEvent(event: SnackBarEvent): Unit? =
        mutex.withLock {
            when (event) {
                is ResetAmrState -> {
                    Debugger.i("SNBU", "resetAmrState")
                    amrReason = null
                }
                is ShowAmrSnackBar -> showAmrSnackBar(event.view, event.emeState)
                is ReshowSnackBar -> reshowSnackBar(event.view)
                is ShowCallEndSnackBar -> {
                    showCallEndSnackBar(
                        event.view, event.reason, event.callTitle, event.doMessage, event.event
                    )
                }
                is ShowOffLineEmgCallSnackBar -> {
                    showEmergencyOffLineSnackBar(event.view)
                }
                is ShowNetworkOfflineSnackBar -> {
                    // A network-offline event without a view is dropped, so neither the bar nor
                    // the saved state changes.
                    event.view?.let { showRetrySnackBar(event.error, it, event.sessionState, event.extra) }
                }
                is ShowErrorSnackBar -> showErrorSnackBar(event.view, event.error)

                is ShowEmergencyRetrySnackBar -> showEmergencyRetrySnackBar(event.view)

                is HideSnackBar -> hideIndefiniteSnackBar()
            }
        }

    /**
     * Rebuilds the recorded bar, possibly on a new view. For example, with type
     * NetworkOfflineSnackBarType, error null and sessionState 2, it calls showRetrySnackBar(null,
     * view, 2, extra) and the session-state text is shown again.
     */
    fun reshowSnackBar(view: View?) {
        Debugger.i(
            "SNBU",
            "reshowSnackBar error=${state.error}" +
                " sessionState=${state.sessionState}" +
                "type=${state.snackBarType}"
        )
        when(state.snackBarType) {
            NetworkOfflineSnackBarType -> {
                // Without a view nothing is shown, but state keeps the type and data, so a later
                // reshow can still restore the bar.
                if (view != null) {
                    showRetrySnackBar(state.error, view, state.sessionState, state.extra)
                }
                Debugger.i(
                    "SNBU",
                    "reshow networkOffLineSnackBar" +
                        " error=${state.error}" +
                        ",sessionState=${state.sessionState}" +
                        ",view=${view}"
                )
            }
            AmrSnackBarType -> {
                // Shows nothing when view is null or amrReason was cleared; the type then stays
                // AmrSnackBarType.
                showAmrSnackBar(view, amrReason)
                Debugger.i(
                    "SNBU",
                    "reshow amr state = $amrReason",
                )
            }
            EmergencyRetrySnackBarType -> {
                Debugger.i(
                    "SNBU",
                    "reshow emergencySnackBar ",
                )
                // The emergency show methods return early unless the type is None, so the type is
                // cleared first and the show sets it back. With a null view the type stays None
                // and the bar is gone.
                hideIndefiniteSnackBar()
                showEmergencyRetrySnackBar(view)
            }
            EmergencyOfflineSnackBarType -> {
                Debugger.i(
                    "SNBU",
                    "reshow emergency offline SnackBar ",
                )
                // The emergency offline bar is shown only when the type is None, so the type is
                // cleared first.
                hideIndefiniteSnackBar()
                showEmergencyOffLineSnackBar(view)
            }
            else -> {
                hideIndefiniteSnackBar()
            }
        }
    }

    private fun showAmrSnackBar(view: View?, reason: String?) {
        Debugger.i("SNBU", "showAmrSnackBar reason = $reason")
        // Both a view and a reason are required; otherwise neither the bar nor amrReason changes.
        if (view != null && reason != null) {
            amrReason = reason
            snackBar?.dismiss()
            val title = view.context.getString(R.string.emergency_call)
            val styledString = SpannableStringBuilder().apply {
                append("$title\n")
                // The span covers the title and its newline, so a 10-character title gives 0..11.
                // EXCLUSIVE_EXCLUSIVE keeps the reason appended next outside the bold span.
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(reason)
            }
            val s = Snackbar.make(view, styledString, Snackbar.LENGTH_INDEFINITE)
            s.setAnchorView(view)
            snackBar = s
            val snackTxtView = s.view.findViewById<TextView>(R.id.snackbar_text)
            snackTxtView?.apply {
                maxLines = 5
                gravity = Gravity.START
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            val amrCallback = AmrSnackBarCallback(reason)
            s.addCallback(amrCallback)
            s.show()
            state.snackBarType = AmrSnackBarType
        }
    }

    /**
     * A timed bar with duration 3000 that never records a type, so reshowSnackBar cannot restore
     * it and the type stays None.
     */
    private fun showCallEndSnackBar(
        view: View?,
        reason: String?,
        callTitle: String?,
        doMessage: Boolean,
        event: CallEndedEvent
    ) {
        Debugger.i("SNBU", "showCallEndSnackBar reason = $reason")

        // don't overlay a bar that is already displayed
        if (state.snackBarType !is NoneSnackBarType) {
            return
        }

        if (view != null && reason != null) {
            snackBar?.dismiss()
            val styledString = SpannableStringBuilder().apply {
                // The bold title line is added only for a non-empty callTitle; otherwise the bar
                // shows the reason alone in plain text.
                if(!callTitle.isNullOrEmpty()) {
                    append("$callTitle\n")
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append(reason)
            }
            val s = Snackbar.make(view, styledString, 3000)
            s.setAnchorView(view)
            val snackTextView = s.view.findViewById<View>(R.id.snackbar_text) as? TextView
            snackTextView?.apply {
                maxLines = 5
                gravity = Gravity.START
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }

            if (doMessage) {
                // The action label depends on hasCompactLayout; tapping the action passes the
                // ended-call event to session.onCallEnded.
                val actionTxt = if (uiTunables.hasCompactLayout) R.string.message_soft_key else R.string.send_message

                s.setAction(s.context.getText(actionTxt)) {
                    session?.onCallEnded(event)
                }
            }
            snackBar = s
            s.show()
        }
    }

    /**
     * Requires a view and no recorded indefinite bar; the bar is then shown with no time limit and
     * recorded as EmergencyOfflineSnackBarType.
     */
    private fun showEmergencyOffLineSnackBar(
        view: View?
    ) {
        Debugger.i("SNBU", "showEmergencyOffLineSnackBar with: view = $view")
        if (view != null) {
            if (state.snackBarType !is NoneSnackBarType) {
                return
            }
            snackBar?.dismiss()

            val s = Snackbar.make(view, view.context.getString(R.string.emg_offline_error), Snackbar.LENGTH_INDEFINITE)
            s.setAnchorView(view)
            snackBar = s
            val snackTxtView = s.view.findViewById<TextView>(R.id.snackbar_text)
            snackTxtView?.apply {
                maxLines = 10
                gravity = Gravity.START
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            s.addCallback(SnackBarLogCallback(0))
            s.show()
            state.snackBarType = EmergencyOfflineSnackBarType
        } else {
            Debugger.i("SNBU", "showEmergencyOffLineSnackBar snack bar view is null")
        }
    }

    /**
     * Follows the same rules as the offline bar, with the canceled-emergency message and type
     * EmergencyRetrySnackBarType.
     */
    private fun showEmergencyRetrySnackBar(view: View?) {
        Debugger.i("SNBU", "showEmergencyRetrySnackBar")
        if (view != null) {
            if (state.snackBarType !is NoneSnackBarType) return

            snackBar?.dismiss()

            val s = Snackbar.make(view, view.context.getString(R.string.emergencyCallCanceled), Snackbar.LENGTH_INDEFINITE)
            s.setAnchorView(view)
            snackBar = s
            val snackTxtView = s.view.findViewById<TextView>(R.id.snackbar_text)
            snackTxtView?.apply {
                maxLines = 10
                gravity = Gravity.START
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            s.addCallback(SnackBarLogCallback(1))
            s.show()
            state.snackBarType = EmergencyRetrySnackBarType
        }
    }

    private fun showRetrySnackBar(error: Int?, view: View, sessionState: Int, extra: String?) {
        // The whole state object is replaced before the bar is built, so reshowSnackBar can later
        // resend these exact values; the type is set near the end.
        state = SnackBarData(error, sessionState, extra)

        // The message comes from the error when there is one, else from the session state. For
        // example, error 4 yields e_2.errorText(ctx, 4, true), error 7 yields an empty message
        // with only the retry action, and error null with sessionState 2 yields
        // c_2.sessionStateText(ctx, 2).
        val displayMsg = if (error != null) {
            val ctx = view.context
            when (error) {
                // only these error codes put their message on the bar
                3, 4, 19 -> {
                    e_2.errorText(ctx, error, true)
                }
                else -> {
                    ""
                }
            }
        } else {
            val ctx = view.context
            c_2.sessionStateText(ctx, sessionState)
        }

        snackBar?.dismiss()

        val s = Snackbar.make(view, displayMsg, Snackbar.LENGTH_INDEFINITE)
        s.setAnchorView(view)
        snackBar = s
        val snackTxtView = s.view.findViewById<TextView>(R.id.snackbar_text)
        snackTxtView?.apply {
            maxLines = 10
            gravity = Gravity.START
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        s.setAction(s.context.getText(R.string.tryAgain)) {
            session?.reconnect()
        }
        s.addCallback(SnackBarLogCallback(2))
        state.snackBarType = NetworkOfflineSnackBarType
        s.show()
    }

    private fun showErrorSnackBar(view: View?, error: Int) {
        Debugger.i("SNBU", "showErrorSnackBar error=$error")

        // Like the call-end bar, this one is timed and records no type, so it yields to any
        // indefinite bar and reshowSnackBar does not restore it.
        if (state.snackBarType !is NoneSnackBarType || view == null) {
            return
        }

        snackBar?.dismiss()
        snackBar = Snackbar.make(view, e_2.errorText(view.context, error, true), 3000).apply {
            val snackTxtView = this.view.findViewById<TextView>(R.id.snackbar_text)
            snackTxtView?.apply {
                maxLines = 10
                gravity = Gravity.START
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
        }
        snackBar?.show()
    }

    // Open to the event and type classes of app.snackbar.events, which call the marker
    // constructor.
    @Keep
    abstract class SnackBarType(@Suppress("UNUSED_PARAMETER") marker: ConstructorMarker?)
    @Keep
    abstract class SnackBarEvent(@Suppress("UNUSED_PARAMETER") marker: ConstructorMarker?)
}
