/*
 * Holds static helpers and a class that implements many callback interfaces. The companion deletes
 * whole emoji spans around a collapsed cursor, decides whether a chat screen is enabled from
 * feature flags in the bound service's configuration, styles and shows snackbars, and unbonds
 * Bluetooth devices by reflection. It also measures the app's display rectangle by reflection,
 * builds back stack entries and checks indices. Most instance overrides are empty hooks or return
 * their input unchanged, and nine shared instances are created in the companion. The instance
 * methods with logic compute card padding from elevation and corner radius, find the first strong
 * text direction, and create or recycle bitmaps.
 */
package app.shape

import android.animation.ValueAnimator
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.ResultReceiver
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.emoji2.text.EmojiSpan as a0_2
import androidx.emoji2.text.l_2
import androidx.lifecycle.Lifecycle
import androidx.navigation.b_2

import android.support.v4.media.j_2

import app.injection.ChatServiceConnection
import app.snackbar.Snackbar

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.service.PttService
import com.milalia.eptt.android.service.LocalBinder
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.core.common.Message
import com.milalia.eptt.core.common.MessageDeliveryStatus
import com.milalia.eptt.core.common.MessageMetaData
import com.milalia.eptt.core.common.MessageStatusMetaData
import com.milalia.eptt.core.common.NamedLocationInfo
import com.milalia.eptt.jcommon.Debugger

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.UUID

import app.messaging.MessagingObserver
import sdk.SessionInfo
import request.RequestData
import app.compat.ColorResolver
import app.compat.ReceiverRegistrar
import events.StringEventListener
import sink.TextSink
import channel.ChannelSelection
import channel.GroupListUseCase
import channel.PttActivityViewModelCollector
import channel.SdkListener
import frames.BitmapProvider
import frames.FrameListener
import navgraph.NavDestination
import androidx.navigation.NavViewModelStoreProvider as NavHostEntry
import androidx.navigation.NavViewModelStoreProvider as NavHostState
import metrics.BufferPool
import metrics.MetricsListener
import bidi.BidiHolder
import bidi.BidiMarker
import bidi.ContentCallback
import location.LocationListener
import card.CardDrawable
import card.CardMath

/**
 * Most overrides here either do nothing or hand back their argument, so one object can be passed
 * to any of these interfaces without side effects. The exceptions are card padding, text direction
 * and the bitmap methods.
 */
class AppHelper : MessagingObserver, StringEventListener, LocationListener, TextSink, ChannelSelection,
    MetricsListener, BitmapProvider, FrameListener, ContentCallback {

    /**
     * Members marked JvmStatic or JvmField are reached from Java as static members of AppHelper
     * rather than through the companion object.
     */
    companion object {
        /**
         * Nine separate instances are built with the no-argument constructor. They behave the same
         * but are distinct objects, so identity checks between them are false.
         */
        @JvmField
        val noOpHandler = AppHelper()
        @JvmField
        val noOpCallback = AppHelper()
        @JvmField
        val noOpListener = AppHelper()
        @JvmField
        val noOpSink = AppHelper()
        @JvmField
        val noOpReporter = AppHelper()
        @JvmField
        val noOpRecorder = AppHelper()
        @JvmField
        val noOpTracker = AppHelper()
        @JvmField
        val noOpMonitor = AppHelper()
        @JvmField
        val noOpObserver = AppHelper()
        const val DEFAULT_FLAG = 0
        /**
         * Built once when the companion is first used and then shared by every caller.
         */
        @JvmField
        val bufferPool = BufferPool(8)

        /**
         * Starts as null and can be reassigned, so every reader must handle null.
         */
        @JvmField
        var instance: AppHelper? = null

        /**
         * Matches the enum constant's name exactly and is case-sensitive. It returns null for a
         * null or unknown name instead of throwing as valueOf would.
         */
        @JvmStatic
        fun findScreenByName(name: String?): ESChatScreen? =
            ESChatScreen.values()
                .firstOrNull { it.name == name }

        /**
         * @param ic  The connection for text object being edited
         * @param text The text being edited
         * @param removeBefore Number of characters, code points (if isAfterCursorRemoval == true) or emoji (if isAfterCursorRemoval == false) to remove before the current cursor
         * @param removeAfter Number of characters, code points (if isAfterCursorRemoval == true) or emoji (if isAfterCursorRemoval == false) to remove after the current cursor
         * @param  isAfterCursorRemoval If removeBefore and removeAfter are in code points or characters (same as used by InputConnection) or emoji
         * @return true if some text has been deleted
         */
        @JvmStatic
        fun deleteEmojiSpans(
            ic: InputConnection?,
            text: Editable?,
            removeBefore: Int,
            removeAfter: Int,
            isAfterCursorRemoval: Boolean
        ): Boolean {
            val lock = l_2.i
            // Nothing to do without a connection, text or valid counts.
            if (text == null || ic == null || removeBefore < 0 || removeAfter < 0) {
                return false
            }
            // Getting the cursor position.
            var cursorPosition = Selection.getSelectionStart(text)
            val cursorEnd = Selection.getSelectionEnd(text)
            // A start or end of -1 means the text has no selection. A selection with different
            // start and end is a range rather than a cursor, and it is rejected the same way.
            val isCursorSelectionInvalid = cursorPosition == -1 || cursorEnd == -1 || cursorPosition != cursorEnd

            // Only a collapsed cursor is handled.
            if (isCursorSelectionInvalid) {
                return false
            }

            // After either branch, both cursors hold the bounds of the range to examine, or -1
            // when a surrogate pair would be split.
            var iCursor: Int
            var jCursor: Int

            // Count code points on both sides of the cursor.
            if (isAfterCursorRemoval) {
                // In code point mode, iCursor walks left and jCursor walks right from the same
                // cursor. A surrogate pair counts as one unit and any other char counts as one.
                iCursor = cursorPosition
                jCursor = cursorEnd

                // i cursor algorithm
                run {
                    // Example: text "a" followed by a two-char emoji, with the cursor at 3 and
                    // removeBefore 1. Index 2 is the low surrogate, so the flag is set. Index 1 is
                    // the high surrogate, so remove drops to 0 and iCursor stops at 1, just before
                    // the pair.
                    var remove = Math.max(removeBefore, 0)
                    val textLength = text.length
                    // Set after a low surrogate until its high surrogate has been seen.
                    var hasAtLeastSurrogate = false
                    val isValid =
                        iCursor >= 0 && textLength >= iCursor && remove >= 0
                    if (isValid) {
                        while (remove != 0) {
                            iCursor -= 1
                            if (iCursor < 0) {
                                // Running out of text in the middle of a surrogate pair is invalid.
                                iCursor = if (hasAtLeastSurrogate) -1 else 0
                                break
                            }
                            val iChar: Char = text[iCursor]
                            if (hasAtLeastSurrogate) {
                                if (!iChar.isHighSurrogate()) {
                                    iCursor = -1
                                    break
                                }
                                remove--
                                hasAtLeastSurrogate = false
                            } else if (!iChar.isSurrogate()) {
                                remove--
                            } else if (iChar.isHighSurrogate()) {
                                // A high surrogate without its low surrogate after it.
                                iCursor = -1
                                break
                            } else {
                                hasAtLeastSurrogate = true
                            }
                        }
                    } else {
                        // Signifier this was invalid
                        iCursor = -1
                    }
                }

                // j cursor algorithm
                run {
                    // Mirror of the left walk. A high surrogate must be followed by its low
                    // surrogate, and the cursor ends just past the last counted unit.
                    var remove = Math.max(removeAfter, 0)
                    val textLength = text.length
                    // Set after a high surrogate until its low surrogate has been seen.
                    var hasAtLeastSurrogate = false
                    val isValid =
                        jCursor >= 0 && textLength >= jCursor && remove >= 0
                    if (isValid) {
                        while (remove != 0) {
                            // If the end of the text is reached with units still left, jCursor
                            // stays at the text length, so the range simply ends there.
                            if (jCursor >= textLength) {
                                // Running out of text in the middle of a surrogate pair is invalid.
                                if (hasAtLeastSurrogate) {
                                    jCursor = -1
                                }
                                break
                            }
                            val jChar = text[jCursor]
                            if (hasAtLeastSurrogate) {
                                if (!jChar.isLowSurrogate()) {
                                    jCursor = -1
                                    break
                                }
                                remove -= 1
                                jCursor++
                                hasAtLeastSurrogate = false
                            } else if (!jChar.isSurrogate()) {
                                remove--
                                jCursor++
                            } else if (jChar.isLowSurrogate()) {
                                // A low surrogate without its high surrogate before it.
                                jCursor = -1
                                break
                            } else {
                                // The cursor moves past the high surrogate before its partner is
                                // confirmed. A missing low surrogate on the next step then
                                // invalidates the whole range.
                                jCursor += 1
                                hasAtLeastSurrogate = true
                            }
                        }
                    } else {
                        // Signifier this was invalid
                        jCursor = -1
                    }
                }
            }
            // Simply just calculating how far to delete emoji
            else {
                // In emoji mode the counts are used as raw char offsets, and whole emoji come from
                // the span widening below. Example: cursor 5 and removeBefore 1 give iCursor 4; a
                // span covering 3..5 then widens the start to 3.
                iCursor = Math.max(cursorPosition - removeBefore, 0) // Equivalent to cursorPosition - iterations, but never less than zero
                jCursor = Math.min(
                    cursorEnd + removeAfter,
                    text.length
                ) // Equivalent to cursorEnd + jIterations, but never more than text.length()
            }

            // A broken surrogate pair on either side cancels the deletion.
            if (iCursor == -1 || jCursor == -1) return false

            // Collects every emoji span that overlaps the computed range. These are the only
            // things this method will delete.
            val spans = text.getSpans(iCursor, jCursor, a0_2::class.java)
            var isDeleted = false
            // When no emoji span overlaps, no text is removed, even if the counts were positive,
            // and false is returned.
            if (!spans.isNullOrEmpty()) {
                // Widen the range so that every span touching it is deleted whole.
                for (span in spans) {
                    val startOfSpan = text.getSpanStart(span)
                    val endOfSpan = text.getSpanEnd(span)
                    iCursor = Math.min(startOfSpan, iCursor)
                    jCursor = Math.max(endOfSpan, jCursor)
                }
                // Clamps again so that the delete call stays within the current text, whatever
                // offsets the spans reported.
                iCursor = Math.max(iCursor, 0)
                jCursor = Math.min(jCursor, text.length)
                // Delete the widened range in one batch edit.
                ic.beginBatchEdit()
                text.delete(iCursor, jCursor)
                ic.endBatchEdit()
                isDeleted = true
            }
            return isDeleted
        }

        /**
         * A screen without a feature flag is always enabled. A flagged screen is enabled only if
         * the configuration maps that flag to true. A null configuration or a missing key counts
         * as false, so flagged screens are off until a configuration is available.
         */
        @JvmStatic
        fun isScreenFeatureEnabled(screen: ESChatScreen, configuration: Configuration?): Boolean =
            screen.featureFlag?.let {
                configuration?.featureKeys?.get(it) ?: false
            } ?: true

        /**
         * The configuration is read only while ChatServiceConnection.bound is true. Otherwise null
         * is passed on, which keeps unflagged screens enabled and disables every flagged one.
         */
        @JvmStatic
        fun AppHelper.isScreenEnabled(screen: ESChatScreen): Boolean {
            val chatCore: Configuration? = if (ChatServiceConnection.bound) {
                val isServiceBound: LocalBinder? = ChatServiceConnection.serviceCore
                val chatCoreManager: PttService? = isServiceBound?.let {
                    it.service.coreManager
                }
                chatCoreManager?.configuration
            } else {
                null
            }

            return isScreenFeatureEnabled(screen, chatCore)
        }

        /**
         * Returns null without showing anything when the activity is null. Otherwise the snackbar
         * is attached to the activity's content view, restyled, shown and returned, so the caller
         * can keep a handle on it.
         */
        @JvmStatic
        fun showSnackBar(activity: Activity?, message: String, length: Int, flags: Int): Snackbar? {
            var length: Int = length

            // Flag 0x8 resets the duration to 0.
            if ((flags and 0x8) != 0) {
                length = 0
            }

            if (activity == null) {
                Debugger.w("ESB", "Skip showWithText msg=$message")
                return null
            }
            val snackbar: Snackbar = Snackbar
                .make(activity.findViewById<View>(android.R.id.content), message, length)

            val snackView: View = snackbar.view
            // Throws a NullPointerException if the snackbar layout has no view with the
            // snackbar_text id.
            val textView = snackView.findViewById<TextView>(R.id.snackbar_text)!!
            val scheme = ReceiverRegistrar.lock

            // Colours are resolved per activity, so the resource values follow that activity's
            // resources.
            snackView.setBackgroundColor(
                ColorResolver.resolve(activity, R.color.black_40)
            )
            textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            textView.setTextColor(ColorResolver.resolve(activity, R.color.white))
            snackbar.show()
            return snackbar
        }

        /**
         * The removeBond method is looked up by name at run time and invoked on the device. Any
         * exception, including a missing method or a non-Boolean result, is logged and turned into
         * false.
         */
        @JvmStatic
        fun removeBond(device: BluetoothDevice): Boolean {
            var result: Boolean
            // Logs the name at info level and the address through the separate s level.
            Debugger.i("BDH", "removeBond " + device.name)
            Debugger.s("BDH", "removeBond " + device.address)
            try {
                val m = device.javaClass.getMethod("removeBond")
                val i = m.invoke(device) as Boolean
                result = i
            } catch (e: Exception) {
                Debugger.e("BDH", e.message, e)
                result = false
            }
            return result
        }

        /**
         * Ensures that `index` specifies a valid *element* in an array, list or string of size
         * `size`. An element index may range from zero, inclusive, to `size`, exclusive.
         *
         * @param index a user-supplied index identifying an element of an array, list or string
         * @param size  the size of that array, list or string
         * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Example: with size 0 every index is rejected. With size 3, only 0, 1 and 2 pass.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
            }
        }

        /**
         * Ensures that `index` specifies a valid *position* in an array, list or string of
         * size `size`. A position index may range from zero to `size`, inclusive.
         *
         * @param index a user-supplied index identifying a position in an array, list or string
         * @param size  the size of that array, list or string
         * @throws IndexOutOfBoundsException if `index` is negative or is greater than `size`
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike the element check, the position equal to size is accepted. With size 0 only 0
            // passes.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
            }
        }

        // Reflection-based.
        @JvmStatic
        fun getAppDisplayRect(activity: Activity): Rect {
            // Reads the hidden windowConfiguration of the activity's configuration by reflection.
            // In multi-window mode it takes that configuration's bounds, otherwise its app bounds.
            // Only the four caught reflection failures fall back to the default display's rect
            // size, which starts at 0,0. Any other exception leaves the method.
            val rect = Rect()
            val configuration: android.content.res.Configuration = activity.resources.configuration
            try {
                val windowConfigurationField =
                    android.content.res.Configuration::class.java.getDeclaredField("windowConfiguration")
                windowConfigurationField.isAccessible = true
                // Indexing a Field reads that field from the given object, here the activity's
                // configuration.
                val windowConfiguration = windowConfigurationField[configuration]

                if (activity.isInMultiWindowMode) {
                    val getBoundsMethod =
                        windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    rect.set(getBoundsMethod.invoke(windowConfiguration) as Rect)
                } else {
                    val getBoundsMethod =
                        windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
                    rect.set(getBoundsMethod.invoke(windowConfiguration) as Rect)
                }
            } catch (e: NoSuchFieldException) {
                Log.w("e", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e: NoSuchMethodException) {
                Log.w("e", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e: IllegalAccessException) {
                Log.w("e", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e: InvocationTargetException) {
                Log.w("e", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            }
            // The real size includes system decorations, so it is the reference for deciding
            // whether the bounds stop short of a screen edge.
            val display: Display = activity.windowManager.defaultDisplay
            val realDisplaySize = Point()
            display.getRealSize(realDisplaySize)
            // Extend the bounds over the navigation bar where it borders them.
            if (!activity.isInMultiWindowMode) {
                // Only the first matching case applies. Example: real height 2400, rect bottom
                // 2274 and bar height 126 give 2274 + 126 = 2400, so bottom becomes 2400. A rect
                // starting at x = 126 instead has its left edge reset to 0.
                val navBarHeight: Int = getNavigationBarHeight(activity)
                if (rect.bottom + navBarHeight == realDisplaySize.y) {
                    rect.bottom += navBarHeight
                } else if (rect.right + navBarHeight == realDisplaySize.x) {
                    rect.right += navBarHeight
                } else if (rect.left == navBarHeight) {
                    rect.left = 0
                }
            }
            // True when the rect is narrower or shorter than the real display in either dimension.
            // Only then is the cutout looked up.
            var isInSpecialToolHandlingMode = rect.width() < realDisplaySize.x

            isInSpecialToolHandlingMode =
                isInSpecialToolHandlingMode or (rect.height() < realDisplaySize.y)

            // Extend the bounds over the display cutout where it borders them.
            if (isInSpecialToolHandlingMode && !activity.isInMultiWindowMode) {
                // Builds a DisplayInfo and fills it through the display's getDisplayInfo by
                // reflection to read its cutout. Any listed failure, or a value that is not a
                // DisplayCutout, yields null and skips the cutout adjustment.
                val displayCutout: DisplayCutout? = try {
                    val infoClass =
                        Class.forName("android.view.DisplayInfo")
                    val infoConstructor = infoClass.getConstructor()
                    infoConstructor.isAccessible = true
                    val displayInfo = infoConstructor.newInstance()

                    val getDisplayInfo =
                        display.javaClass
                            .getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                    getDisplayInfo.isAccessible = true
                    getDisplayInfo.invoke(display, displayInfo)
                    val displayCutoutField: Field =
                        infoClass.getDeclaredField("displayCutout")
                    displayCutoutField.isAccessible = true
                    val displayCutout = displayCutoutField[displayInfo]
                    (displayCutout as? DisplayCutout)
                } catch (e: ClassNotFoundException) {
                    Log.w("e", e)
                    null
                } catch (e: NoSuchMethodException) {
                    Log.w("e", e)
                    null
                } catch (e: NoSuchFieldException) {
                    Log.w("e", e)
                    null
                } catch (e: IllegalAccessException) {
                    Log.w("e", e)
                    null
                } catch (e: InvocationTargetException) {
                    Log.w("e", e)
                    null
                } catch (e: InstantiationException) {
                    Log.w("e", e)
                    null
                }
                if (displayCutout != null) {
                    // Each edge is checked on its own: a gap that equals that side's safe inset is
                    // taken back. Example: a left edge of 80 with a safeInsetLeft of 80 becomes 0.
                    if (rect.left == displayCutout.safeInsetLeft) {
                        rect.left = 0
                    }
                    if (realDisplaySize.x - rect.right == displayCutout.safeInsetRight) {
                        rect.right += displayCutout.safeInsetRight
                    }
                    if (rect.top == displayCutout.safeInsetTop) {
                        rect.top = 0
                    }
                    if (realDisplaySize.y - rect.bottom == displayCutout.safeInsetBottom) {
                        rect.bottom += displayCutout.safeInsetBottom
                    }
                }
            }
            return rect
        }

        /**
         * Passes every argument, unchanged and in the same order, to the b_2 constructor.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavHostEntry?,
            id: String,
            savedState: Bundle?
        ): b_2 = b_2(
            context,
            destination,
            arguments,
            hostLifecycleState,
            viewModelStoreProvider,
            id,
            savedState
        )

        /**
         * Each call gets a fresh random UUID string as its id and no saved state, so two calls
         * never share an id.
         */
        @JvmStatic
        fun createNewBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavHostState?
        ): b_2 = createBackStackEntry(
            context,
            destination,
            arguments,
            hostLifecycleState,
            viewModelStoreProvider,
            UUID.randomUUID().toString(),
            null
        )

        /**
         * Looks up the framework dimension by name. getIdentifier returns 0 when it is missing,
         * which gives a height of 0. The value comes from the resource in pixels, whether or not a
         * bar is actually shown.
         */
        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            val resources: Resources = context.resources
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        /**
         * Returns a new Point filled by getRealSize on each call, so callers may change it freely.
         */
        @JvmStatic
        fun Display.realDisplaySize(): Point = Point().also(this::getRealSize)

        /**
         * Returns the screen corresponding to the given id
         */
        @JvmStatic
        fun findScreenById(id: Int): ESChatScreen? =
            ESChatScreen.values().find { it.id == id }
    }

    /**
     * Throws NameNotFoundException when the package is not installed. The signatures array from
     * the package info may still be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(
        packageMgr: PackageManager,
        packageName: String
    ): Array<Signature>? =
        packageMgr.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    constructor()

    fun clearState() {
        // Hook
    }

    /**
     * Both flags always report false.
     */
    val isActive: Boolean
        get() = false

    val isVisible: Boolean
        get() = false

    /**
     * Reports false for any text, including null.
     */
    fun containsSpan(text: Spannable?): Boolean =
        false

    /**
     * Returns the connection unchanged and ignores the editor attributes.
     */
    fun wrapInputConnection(
        connection: InputConnection?,
        outAttrs: EditorInfo?
    ): InputConnection? =
        connection

    fun onVisibilityChanged(isVisible: Boolean) {
    }

    fun onEnabledChanged(isEnabled: Boolean) {
    }

    fun onFocusChanged(hasFocus: Boolean) {
    }

    fun onLayoutChanged(isRTL: Boolean) {
    }

    /**
     * holder.b must be a CardDrawable and holder.c a CardView, or the casts throw. The drawable is
     * updated and invalidated only when elevation, compat padding or corner overlap has changed,
     * so repeated calls with the same values do not redraw.
     */
    fun setCardElevation(holder: j_2, elevation: Float) {
        val drawable = holder.b as CardDrawable
        val useCompatPadding = (holder.c as CardView).getUseCompatPadding()
        val preventCornerOverlap = (holder.c as CardView).getPreventCornerOverlap()
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding
            || drawable.preventCornerOverlap != preventCornerOverlap
        ) {
            drawable.elevation = elevation
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, zeros are passed to H for all four values and no shadow padding
        // is computed.
        if (!(holder.c as CardView).getUseCompatPadding()) {
            holder.H(0, 0, 0, 0)
            return
        }
        val currentDrawable = holder.b as CardDrawable
        val shadowSize = currentDrawable.elevation
        val cornerRadius = currentDrawable.radius
        val horizontalExtent: Float
        // With corner overlap prevention, the horizontal extent adds the share of the corner
        // radius given by 1 minus CardMath.cornerRatio to the shadow size. Without it, the extent
        // is the shadow size alone.
        if ((holder.c as CardView).getPreventCornerOverlap()) {
            horizontalExtent = ((1.0 - CardMath.cornerRatio) * cornerRadius + shadowSize).toFloat()
        } else {
            val shadowOffset = CardMath.shadowOffset
            horizontalExtent = shadowSize
        }
        // Rounded up so the padding never falls short of the shadow. Example: a shadow-only extent
        // of 3.5 gives 4.
        val horizontalPadding = Math.ceil(horizontalExtent.toDouble()).toInt()
        val verticalPadding = Math.ceil(
            CardMath.verticalPadding(
                shadowSize,
                cornerRadius,
                (holder.c as CardView).getPreventCornerOverlap()
            ).toDouble()
        )
            .toInt()
        // The same horizontal value goes on both sides and the same vertical value on top and
        // bottom.
        holder.H(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun wrapTransformationMethod(transformation: TransformationMethod?): TransformationMethod? =
        transformation

    /**
     * Returns 0 in every case.
     */
    override fun getWindowInsetsController(): Long {
        return 0
    }

    /**
     * Once recycled, the bitmap's pixels are released and it must not be drawn or read again.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Ignores the source and returns the shared GroupListUseCase instance every time.
     */
    override fun defaultCallback(source: SdkListener?): PttActivityViewModelCollector =
        GroupListUseCase.instance

    override fun onLocationsUpdated(locations: Array<out NamedLocationInfo>?) {
        // Hook
    }

    override fun onDigestUpdated(hash: ByteArray?, code: Any?, content: MessageDigest?) {
        // Hook
    }

    /**
     * Scans the first [count] characters for the first strong direction:
     * 0 for right-to-left, 1 for left-to-right, 2 if none was found.
     */
    override fun getTextDirection(c: CharSequence, count: Int): Int {
        // The loop stops at the first character whose direction is not 2. Example: "12 ab" gives 2
        // for the digits and the space and 1 at 'a'. A count of 0 returns 2, and a count larger
        // than the text length throws when indexing.
        val end = count
        var defaultDirection = 2
        var i = 0
        while (i < end && defaultDirection == 2) {
            val directionality = Character.getDirectionality(c[i])
            val state: BidiMarker = BidiHolder.marker
            defaultDirection = when (directionality) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> 0
                // Embedding and override marks count as strong here, so a leading mark decides the
                // result before any letter is reached.
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            i++
        }
        return defaultDirection
    }

    /**
     * Bitmap.createBitmap throws IllegalArgumentException when width or height is not positive.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * This and the messaging callbacks that follow ignore their arguments, including null, and
     * keep no state.
     */
    override fun onDeliveryStatus(result: MessageDeliveryStatus?) {
        // Hook
    }

    override fun onMessage(message: Message?) {
        // Hook
    }

    override fun onStatuses(status: Array<MessageStatusMetaData>?) {
        // Hook
    }

    override fun onMessageList(
        totalCount: Int,
        offset: Int,
        hasMore: Boolean,
        messageIdRange: Array<MessageMetaData>?
    ) {

    }

    override fun onMessageCount(total: Int, unopened: Int) {
        // Hook
    }

    /** A hook holds no messages, so a fetch would start from the first one. */
    override fun getLastMessageId(): Long = 0L

    override fun onError(code: Int, where: String?) {
        // Hook
    }

    override fun onMessageError(mid: Long, state: Int, result: Int) {
        // Hook
    }

    /**
     * Returns the request unchanged and ignores the session.
     */
    override fun filterValue(appUtils: RequestData?, contextUtils: SessionInfo?): RequestData? {
        return appUtils
    }

    override fun onCountChanged(frameCount: Int) {
        // Hook
    }

    override fun onCleared() {
        // Hook
    }

    override fun onTimeUpdate(totalTime: Long, currentPosition: Int, currentEndPosition: Int) {
        // Hook
    }

    /**
     * Both wrappers return their argument unchanged, including null.
     */
    fun wrapInputFilters(filters: Array<out InputFilter>?): Array<out InputFilter>? =
        filters

    fun wrapKeyListener(listener: KeyListener?): KeyListener? =
        listener

    /**
     * The argument is accepted but not kept, so the instance acts like one from the no-argument
     * constructor. The other argument-taking constructors below behave the same way.
     */
    constructor(new_selection: Int)

    override fun onSizeChanged(width: Int, height: Int) {
        // Hook
    }

    constructor(width: Int, height: Int)

    override fun onStringEvent(event: Int, data: String?) {
        // Hook
    }

    constructor(targetSdk: Int, maxAspectRatio: Any?)

    /**
     * Same as createBitmap, including the exception on a width or height that is not positive.
     */
    override fun createBitmapFor(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    constructor(frameLen: IntArray?, animator: ValueAnimator?)

    constructor(params: String?, bundle: Bundle?, receiver: ResultReceiver?)
}
