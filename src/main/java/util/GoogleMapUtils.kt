/*
 * Static helpers for map pins, views, files, counters and coroutines. They format distances and
 * pin-bounds spans, pick marker icons by participant state, initialize the Maps SDK and wrap a
 * view context in a theme overlay. Others read and write UTF-8 files, keep lock-free saturating
 * counters on AtomicLong, start, resume and route exceptions for coroutines, and inject
 * activities. A few chain: toLatLng feeds computeBoundsSpan, and saturatedAdd backs
 * getAndAddSaturating. The counter helpers retry compare-and-set until they win, so concurrent
 * callers do not overwrite each other's updates.
 */
package util

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key as ContextKey
import kotlin.coroutines.CoroutineContext as ExecutionContext
import kotlin.coroutines.Continuation as Resumable
import app.coroutine.CoroutineJob
import app.coroutine.internal.ExceptionHandlers
import kotlinx.coroutines.CoroutineExceptionHandler as PlatformExceptionHandler
import org.acra.ACRA as CrashReporting
import app.fragment.listeners.AppHelperBase
import kotlin.jvm.functions.Function2 as BinaryFunction
import app.injection.ChatServiceConnection
import app.injection.SwitchingProvider
import injector.HasAndroidInjector
import com.google.android.gms.maps.OnMapsSdkInitializedCallback as RendererCallback
import app.googlemap.cluster.ClusterIconRenderer
import binderutil.ParcelCodec as ParcelWriter
import com.google.android.gms.maps.model.LatLngBounds.Builder as BoundsBuilder
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import com.google.android.gms.dynamic.ObjectWrapper
import androidx.appcompat.view.ContextThemeWrapper as ThemeOverlayContext
import app.messaging3.UiMessageReceiver
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.milalia.eptt.android.googlemap.domain.MapPin
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.jcommon.Debugger
import com.sonimtech.csmlib.R
import app.coroutine.internal.DiagnosticCoroutineContextException
import org.acra.ErrorReporter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicLong
import java.text.Collator
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object GoogleMapUtils {
    var initialized = false
    var renderer = MapsInitializer.Renderer.LEGACY

    val FIRST_FACTORY = SwitchingProvider(0)

    /**
     * Order matters: wrapWithOverlayTheme reads index 0 as the view's android:theme and index 1 as
     * the library theme attribute, preferring index 0.
     */
    val themeAttrs = intArrayOf(android.R.attr.theme, R.attr.theme)
    val overlayAttrs = intArrayOf(com.renvetro.eptt.android.R.attr.materialThemeOverlay)

    val SECOND_FACTORY = SwitchingProvider(1)

    @JvmStatic
    fun formatDistance(context: Context, d: Double): String {
        // Zero, negative and NaN distances all give "0"; values of 1000 and above switch to the km
        // string. For example, 1234.567 becomes 1.234567, rounds to 1.23 and is passed as the
        // string "1.23" to the km format.
        return if (d > 0) {
            var distance = d
            val format = if (distance >= 1000.0) {
                distance /= 1000.0
                context.getString(com.renvetro.eptt.android.R.string.km)
            } else {
                context.getString(com.renvetro.eptt.android.R.string.meter)
            }
            String.format(format, (Math.round(distance * 100.0) / 100.0).toString())
        } else {
            "0"
        }
    }

    @JvmStatic
    fun wrapWithOverlayTheme(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context {
        // Check if theme override available
        val overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes)
        // 0 means no overlay attribute was set on the view or its default style.
        val themeOverlay = overlayArray.getResourceId(0, 0)
        overlayArray.recycle()
        // Already wrapped or no need
        if (themeOverlay == 0 || (context is ThemeOverlayContext && context.themeResId == themeOverlay)) {
            return context
        }

        val wrapped = ThemeOverlayContext(context, themeOverlay)

        // Remember original theme
        val themeArray = context.obtainStyledAttributes(attrs, themeAttrs)
        // android:theme wins; the library theme attribute is used only when android:theme is
        // unset.
        var themeId = themeArray.getResourceId(0, 0)
        val appThemeId = themeArray.getResourceId(1, 0)
        themeArray.recycle()
        if (themeId == 0) {
            themeId = appThemeId
        }

        // Reapply the original theme on top of the overlay
        if (themeId != 0) {
            // force = true lets the view's own theme override values that the overlay set.
            wrapped.theme.applyStyle(themeId, true)
        }
        return wrapped
    }

    @Throws(IOException::class)
    fun File.writeText(text: String) {
        // The bytes are built before the stream opens. Opening the stream truncates an existing
        // file, and use closes it even when write throws.
        val bytes = text.toByteArray(Charsets.UTF_8)
        FileOutputStream(this).use { it.write(bytes) }
    }

    fun File.deleteFileOrLog() {
        // delete() returns false rather than throwing when the file is missing or cannot be
        // removed, and that case is only logged as a warning.
        if (!delete()) {
            val errorReporter: ErrorReporter = CrashReporting.errorReporter
            CrashReporting.log.w(CrashReporting.LOG_TAG, "Could not delete file: $this")
        }
    }

    /**
     * Reads the whole file into memory as UTF-8. use closes the reader and the stream under it,
     * also on failure.
     */
    @Throws(IOException::class)
    fun File.readText(): String =
        InputStreamReader(FileInputStream(this), Charsets.UTF_8).use { it.readText() }

    @JvmStatic
    fun createEmptyHolder(): CoroutineJob {
        return CoroutineJob(null)
    }

    /** The context of job run on dispatcher. */
    @JvmStatic
    fun combineContexts(job: kotlinx.coroutines.Job, dispatcher: kotlin.coroutines.CoroutineContext): context.ExecutionContext =
        context.CombinedExecutionContext(job + dispatcher)

    @JvmStatic
    fun logListenerCount(sb: StringBuilder, count: Int, logTag: String) {
        // The count is appended to the caller's builder, so any prefix stays: "Chat: " with 3 logs
        // "Chat: 3 listeners". The builder keeps the appended text afterwards.
        sb.append(count)
        sb.append(" listeners")
        Debugger.v(logTag, sb.toString())
    }

    fun AtomicLong.getAndAddSaturating(x: Long): Long {
        // Returns the value before the add. Long.MAX_VALUE is sticky and left unchanged, and a
        // failed compareAndSet means another thread changed the value, so the loop rereads.
        while (true) {
            val current = get()
            if (current == Long.MAX_VALUE) return Long.MAX_VALUE
            val nextValue = saturatedAdd(current, x)
            if (compareAndSet(current, nextValue)) return current
        }
    }

    fun AtomicLong.getAndAddSaturatingSigned(x: Long): Long {
        while (true) {
            val current = get()
            // Both extremes are sticky: once either is reached it is returned and never changed.
            if (current == Long.MIN_VALUE) return Long.MIN_VALUE
            if (current == Long.MAX_VALUE) return Long.MAX_VALUE
            val naiveSum = current + x
            // An overflow makes the result's sign differ from both operands, which the xor test
            // detects, and the value then clamps toward the sign of x. For example, MAX_VALUE - 2
            // plus 10 wraps negative and is stored as Long.MAX_VALUE, while -5 plus 3 gives -2
            // unchanged.
            val nextValue = if (((current xor naiveSum) and (x xor naiveSum)) < 0L) {
                if (x < 0L) Long.MIN_VALUE else Long.MAX_VALUE
            } else {
                naiveSum
            }
            if (compareAndSet(current, nextValue)) return current
        }
    }

    fun saturatedAdd(a: Long, b: Long): Long {
        val naiveSum = a + b
        // Any negative sum is clamped to Long.MAX_VALUE; for two non-negative operands that means
        // the add wrapped. For example, MAX_VALUE - 1 plus 5 gives MAX_VALUE.
        return if (naiveSum < 0L) {
            Long.MAX_VALUE
        } else {
            naiveSum
        }
    }

    fun compareIgnoreCase(text: String, other: String): Int {
        val locale = Locale.getDefault()
        // A new Collator is made on each call. PRIMARY strength counts only base-letter
        // differences, so case and accents do not change the result, and the sign of the result
        // orders the strings.
        val compare = Collator.getInstance(locale)
        compare.strength = Collator.PRIMARY
        return compare.compare(text.lowercase(locale), other.lowercase(locale))
    }

    fun saturatedMultiply(a: Long, b: Long): Long {
        val product = a * b
        // Only operands wider than 31 bits can overflow the product
        if ((a or b) ushr 31 != 0L && a != 0L && product / a != b) {
            return Long.MAX_VALUE
        }
        return product
    }

    @JvmStatic
    fun MutableLiveData<String?>.repostIfLongerThanTwo() {
        val v = value
        // Null values and strings of two characters or fewer are not reposted. postValue hands the
        // same value to observers later on the main thread, so this can run off the main thread.
        v?.takeIf { it.length > 2 }?.also {
            postValue(it)
        }
    }

    @JvmStatic
    fun ExecutionContext.plusContext(context: ExecutionContext): ExecutionContext {
        // Elements of context replace elements with the same key in this one.
        return plus(context)
    }

    @Suppress("SpellCheckingInspection")
    fun AtomicLong.decrementRequested(n: Long) {
        while (true) {
            val r = get()
            // Long.MAX_VALUE marks an unbounded request and is never decremented.
            if (r == Long.MAX_VALUE) {
                return
            }
            var u = r - n
            // Producing more than was requested is reported and the count clamps to 0: r = 3 and n
            // = 5 give u = -2, then 0. A retried loop can report again.
            if (u < 0) {
                AppHelperBase.reportError(
                    IllegalStateException(com.bumptech.glide.d_2.f("More produced than requested: ", u))
                )
                u = 0 // ignore if too many produced
            }
            if (compareAndSet(r, u))
                return
        }
    }

    /**
     * Runs block on the current thread, undispatched, with completion as its continuation (the
     * library's start, handed on to): block's result, or COROUTINE_SUSPENDED when it suspends and
     * completion gets the result later; a thrown exception propagates.
     */
    fun runUndispatched(completion: Resumable<Any?>, receiver: Any?, block: suspend Any?.() -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(receiver, completion)

    /**
     * Resumes continuation with a task's outcome, an error or a value: at once on this thread when
     * undispatched, else through the dispatcher of its context (the library's interception).
     */
    fun dispatchResume(result: Result<Any?>, continuation: Resumable<Any?>, undispatched: Boolean) {
        if (undispatched) {
            continuation.resumeWith(result)
        } else {
            continuation.intercepted().resumeWith(result)
        }
    }

    /**
     * VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other throwable returns
     * normally so the caller can go on.
     */
    @JvmStatic
    fun rethrowFatal(e: Throwable) = when (e) {
        is VirtualMachineError -> throw e
        is ThreadDeath -> throw e
        is LinkageError -> throw e
        else -> {}
    }

    fun applyMarkerState(
        marker: MapPin,
        selected: Boolean,
        rendered: Boolean,
        clusterMarkers: HashMap<Any?, Any?>,
        iconRenderer: ClusterIconRenderer?
    ) {
        // A pin counts as selected only once it is rendered. With no renderer, or no map marker
        // yet for the pin, only this flag changes.
        marker.selected = rendered && selected
        if (iconRenderer != null) {
            iconRenderer.getMarker(marker)?.also {
                val currentStatus = marker.participant.state
                // Fall back to the default icon when the status has none
                val keyLabel = (clusterMarkers[currentStatus] ?: clusterMarkers[0]) as MarkerIcon?
                it.setIcon(keyLabel)
            }
        }
    }

    fun handleCoroutineExceptionImpl(context: ExecutionContext, exception: Throwable) {
        // use additional extension handlers
        for (handler in ExceptionHandlers.handlers) {
            // A handler that throws does not stop the loop. Its failure goes to this thread's
            // uncaught handler, wrapped in a RuntimeException that carries the original as
            // suppressed, unless the handler rethrew the same exception.
            try {
                (handler as PlatformExceptionHandler).handleException(context, exception)
            } catch (t: Throwable) {
                val error = if (exception === t) {
                    exception
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", t).also {
                        it.addSuppressed(exception)
                    }
                }
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, error)
            }
        }

        try {
            // The context is attached to the exception as a suppressed diagnostic, and any failure
            // while doing so, such as suppression being disabled, is ignored.
            exception.addSuppressed(DiagnosticCoroutineContextException(context))
        } catch (ignored: Throwable) {
        }

        // Last resort -- using current thread's uncaught exception handler
        val thread = Thread.currentThread()
        // Reached even after every handler succeeds, so the uncaught handler always sees the
        // exception. Thread falls back to its thread group when no handler is set.
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }

    val preferredLimit: Int
        get() {
            // Computed on every read: when the service is unbound or any link down to maxCalls is
            // null, the limit is 4.
            val limit: Int? = if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore
                    ?.let { it.service.coreManager }
                    ?.let { it.platformInfo?.maxCalls }
            } else {
                null
            }
            return limit ?: 4
        }

    fun toLatLng(location: Location?): LatLng? = location?.run { LatLng(latitude, longitude) }

    @JvmStatic
    fun computeBoundsSpan(markers: Collection<MapPin?>?): Double {
        // Null or empty input gives 0.0. Pins that are null, lack a valid location or have no
        // Android location are skipped.
        if (markers.isNullOrEmpty()) return 0.0

        val builder = BoundsBuilder()
        var count = 0

        markers.forEach { marker ->
            if (marker != null && marker.hasValidLocation()) {
                val location = marker.androidLocation
                if (location != null) {
                    toLatLng(location)?.let {
                        builder.include(it)
                        count++
                    }
                }
            }
        }

        // This also keeps build() from running with no points, which the Maps builder rejects with
        // IllegalStateException.
        if (count == 0) return 0.0

        val bounds = builder.build()
        // Half the corner-to-corner distance, rounded to two decimals: 1234.567 becomes 617.2835
        // and then 617.28. A single pin gives 0.0.
        return Math.round(AlertUtils.distanceBetween(bounds.southwest, bounds.northeast) / 2 * 100.0) / 100.0
    }

    @JvmStatic
    fun isStateTerminal(state: Int, call: EmergencyCall?): Boolean {
        // A non-null call that has the floor and is held makes any state terminal; otherwise only
        // states 0, 3, 4 and 10 are.
        return (call != null && call.hasFloor() && call.isHeld()) || state == 3 || state == 4 || state == 0 || state == 10
    }

    /**
     * A single element acts as a context that holds only itself: lookup returns it for its own key
     * and null for any other.
     */
    fun ContextElement.getElement(key: ContextKey<*>): ContextElement? =
        if (this.key == key) this else null

    /**
     * Removing its own key leaves the empty context; any other key leaves the element unchanged.
     */
    fun ContextElement.minusKey(key: ContextKey<*>): ExecutionContext =
        if (this.key == key) EmptyCoroutineContext else this

    /**
     * Initializes the Maps SDK with the preferred renderer (MapsInitializer: one caller initializes,
     * later calls only report the renderer); 0, or Play services' error code.
     */
    @Synchronized
    fun initializeMaps(context: Context?, preferredRenderer: MapsInitializer.Renderer?, callback: RendererCallback?): Int {
        // A null context fails here with a named message before reaching MapsInitializer.
        // @Synchronized runs callers one at a time on this object's monitor.
        if (context == null) {
            throw NullPointerException("Context is null")
        }
        return MapsInitializer.initialize(context, preferredRenderer, callback)
    }

    fun Activity?.injectActivity() {
        if (this == null) {
            throw NullPointerException("activity")
        }
        val application = this.application
        // Checked first, so a wrong application type fails with a message naming both classes; the
        // smart cast then allows the androidInjector() call.
        if (application !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        val injector = application.androidInjector()
        com.bumptech.glide.c_2.h(injector, application.javaClass, "%s.androidInjector() returned null")
        // The application's injector injects the members of this activity.
        injector.inject(this)
    }

    fun Array<UiMessageReceiver>.allTrue(): Boolean {
        // An empty array gives false, unlike all(), which is true for an empty array; otherwise
        // every receiver must be remote.
        return isNotEmpty() && all { it.isRemote }
    }
}
