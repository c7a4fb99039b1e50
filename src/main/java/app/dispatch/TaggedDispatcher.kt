/*
 * Wraps one of many unrelated jobs in a single class: each constructor fixes a numeric kind and
 * fills two untyped slots, and the methods cast those slots back to the types the matching kind
 * stored. Message-store kinds 19 (SQLCipher) and 20 (plain SQLite) route the row, transaction and
 * maintenance calls to whichever database class fits. Kind 16 pairs a RecentsDatabase with a
 * lazily loaded call cache in secondary, which deleteRecentCall clears and getRecentCalls and
 * findRecentCall share under this object's lock. The other kinds adapt callbacks or hold single
 * resources: PTT key events, bottom-sheet window insets, model-check replies, socket state, Tink
 * key managers, a hex keyset in shared preferences, a Play services availability cache and ACRA
 * report scheduling. Most methods do not check kind, so calling one on a dispatcher built for
 * another kind fails with a ClassCastException.
 */
package app.dispatch

import android.app.AlertDialog
import android.app.Application
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteClosable
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Rect
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Base64
import android.util.JsonReader
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup

import android.support.v4.media.g_2
import android.support.v4.media.session.n_2
import androidx.appcompat.widget.x_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.gson.internal.bind.a_2
import com.google.gson.internal.k_2
import com.google.gson.internal.UnsafeAllocator
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.common.ButtonEventSource as PttKeyConfig
import com.milalia.eptt.android.common.PttListener
import com.milalia.eptt.android.common.tunable.PlatformTunables
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S
import com.milalia.eptt.android.service.PttDebounceTask
import com.milalia.eptt.android.service.PttService
import com.milalia.eptt.android.service.PttState
import com.milalia.eptt.core.platform.DataHandler
import com.milalia.eptt.jcommon.Debugger
import com.milalia.eptt.jcommon.NetworkPlatform

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectOutputStream
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.ArrayList

import net.sqlcipher.database.SQLiteDatabase
import android.database.sqlite.SQLiteDiskIOException

import org.acra.config.CoreConfiguration
import org.acra.plugins.ServicePluginLoader
import org.acra.scheduler.SenderSchedulerFactory
import org.acra.sender.JobSenderService

import com.google.android.gms.common.GoogleApiAvailabilityLight as AvailabilityBase
import com.google.android.gms.common.GoogleApiAvailability as AvailabilityChecker
import checks.Checks
import feeds.EventFeed
import functional.Mapper
import functional.PairConsumer
import com.google.android.gms.common.api.Api.Client as ApiClient
import graphicsinsets.EdgeInsets
import hex.HexCodec
import com.google.crypto.tink.KeyManager as InternalKeyManager
import states.SocketState as ConnectionState
import protocol.SocketConnection
import registration.RegistrationProtocol
import states.SocketState
import app.messages.CipherMessageDbHelper
import app.messages.MessageDatabase
import app.messages.MessageDbHelper
import app.messages.RecentsDatabase
import app.permission.PermissionReceivers
import app.state.ExpiringTask
import modelcheck.ModelCheckListener
import app.messages.TimerService as SyncTarget
import padding.RelativePadding
import ranges.RangeEnd
import relay.FeedRelay
import reports.ReportLocator
import scheduling.DefaultScheduler
import scheduling.ReportScheduler
import session.SessionController
import sessionevents.SessionListener
import sheetinsets.SheetInsetsState
import sheetinsets.*
import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot
import viewutil.ViewLayout
import app.snackbar.Dispatcher as WorkCallback
import threads.TaskThread
import app.audio2.HeadsetButtonHandler as WorkItem
import org.acra.ACRA

/**
 * Multi-purpose holder whose behaviour depends on [kind]; each constructor fixes the kind
 * and what [primary] and [secondary] hold.
 */
class TaggedDispatcher : ClientCall, InsetsListener, k_2, PttListener, DataHandler, PairConsumer {
    /**
     * Set once by the constructor. It picks the branch in accept, toString and the database
     * methods, where 19 selects the SQLCipher classes and any other value the Android ones.
     */
    @JvmField
    val kind: Int

    /**
     * Exposed to Java as a plain field. Its runtime type depends entirely on kind, and every
     * method that reads it casts it without checking.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Mutable after construction. Kind 16 uses null here to mean the recent-call cache is not
     * loaded, and deleteRecentCall resets it to null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * With kind 8 both slots stay null. Kind 10 leaves primary null and puts a loaded
     * AndroidKeyStore in secondary. Every other value gets two fresh Rects.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 8) {
            if (kind == 10) {
                primary = null
                secondary = null
                try {
                    // AndroidKeyStore must be loaded with a null parameter before it can be used.
                    // Any GeneralSecurityException or IOException from getInstance or load is
                    // rethrown wrapped in IllegalStateException, so callers see an unchecked
                    // exception.
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    secondary = keyStore
                    keyStore.load(null)
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                } catch (e: IOException) {
                    throw IllegalStateException(e)
                }
            } else {
                primary = Rect()
                secondary = Rect()
            }
        }
    }

    /**
     * Kind 23 wraps ACRA: primary locates report files and secondary is the scheduler that
     * handleApprovedReport uses.
     */
    constructor(application: Application, configuration: CoreConfiguration) {
        kind = 23
        primary = ReportLocator(application)
        // Only the first enabled SenderSchedulerFactory is used. For example, with two enabled
        // factories the first builds the scheduler and a warning names that scheduler's class. The
        // plugin loader must be a ServicePluginLoader or the cast throws.
        val factories = (configuration.pluginLoader as ServicePluginLoader).loadEnabled(configuration, SenderSchedulerFactory::class.java)
        if (factories.isEmpty()) {
            // handleApprovedReport casts secondary to DefaultScheduler. This branch always gives
            // it one; a factory-made scheduler of another class fails that cast.
            secondary = DefaultScheduler(application, configuration)
        } else {
            secondary = (factories[0] as SenderSchedulerFactory).create(application, configuration)
            if (factories.size > 1) {
                ACRA.log.w(ACRA.LOG_TAG,
                    "More than one SenderScheduler found. Will use only " +
                        (secondary as ReportScheduler).javaClass.simpleName
                )
            }
        }
    }

    /**
     * Kind 0 keeps the dialog in primary and the owner in secondary, which failUnsupported reads.
     */
    constructor(owner: g_2, dialog: AlertDialog) {
        kind = 0
        secondary = owner
        primary = dialog
    }

    /**
     * Kind 2 starts with an empty SparseIntArray as the cache for resolveAvailability and keeps
     * the shared GoogleApiAvailability instance to query on a cache miss.
     */
    constructor(owner: com.bumptech.glide.d_2) {
        val checker = AvailabilityChecker.getInstance()
        kind = 2
        primary = SparseIntArray()
        secondary = checker
    }

    /**
     * Stores the arguments unchanged for kinds with no constructor of their own, such as 3 for
     * accept or 24 for dispatch. It differs from the next constructor only in parameter order.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(secondary: Any?, primary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 21 is the model-check handler. onData and onEvent report to the listener in primary;
     * secondary is kept but never read here.
     */
    constructor(listener: ModelCheckListener?, request: NetworkPlatform?) {
        kind = 21
        primary = listener
        secondary = request
    }

    constructor(
        service: PttService,
        account: String?,
        password: String?,
        newPassword: Boolean,
        tunables: PlatformTunables?
    ) {
        // A null secondary marks the recent-call cache as not loaded yet, so the first
        // getRecentCalls call reads it from the database.
        kind = 16
        secondary = null
        primary = RecentsDatabase(service.context, account, password, newPassword, tunables)
    }

    /**
     * Kind 1 builds the text for toString: the target's simple class name heads the output, and
     * addParam appends name=value entries to the list in primary.
     */
    constructor(target: Any?) {
        kind = 1
        Checks.notNull(target)
        secondary = target
        primary = ArrayList<String>()
    }

    /**
     * The permission receivers' location request task: primary is the ExpiringTask (its default,
     * map-tracking kind) that the GPS receiver reschedules, and secondary the receivers it reads.
     */
    constructor(receivers: PermissionReceivers) {
        kind = 6
        secondary = receivers
        // ExpiringTask is given this dispatcher while primary is still null, so it must not read
        // primary during its own construction.
        primary = ExpiringTask(this, 5, receivers)
    }

    /**
     * Kind 20 opens the plain message database. A file that fails to open is deleted and recreated
     * empty, so its messages are lost rather than blocking startup.
     */
    constructor(store: MessageDatabase, context: Context, account: String?) {
        kind = 20
        secondary = store
        // String concatenation turns a null account into the text null, giving messages-null.db.
        val dbName = "messages-" + account + ".db"
        Debugger.w("MDB", "open non-encrypted db=$dbName, version=7")
        // The helper gets this dispatcher before primary is set, so any helper callback that runs
        // during the probe must not use the database methods.
        var helper: SQLiteOpenHelper = MessageDbHelper(this, context, dbName)
        try {
            // The readable open only probes the file and is closed at once. Any exception, from
            // corruption or from a failed upgrade, goes to the delete-and-recreate path.
            val readableDatabase: SQLiteClosable? = helper.readableDatabase
            if (readableDatabase != null) {
                Debugger.i("MDB", "Was able to open db")
                readableDatabase.close()
            }
        } catch (e: Exception) {
            Debugger.e("MDB", "Exception trying to open db. Nuke it")
            try {
                context.deleteDatabase(dbName)
            } catch (e1: Exception) {
            }
            helper = MessageDbHelper(this, context, dbName)
        }
        // If this open fails too, even after the file was recreated, the exception leaves the
        // constructor and no dispatcher is built.
        primary = helper.writableDatabase
        // resolveIndex must return at least five statements. Only the first five are executed,
        // each on the writable database just stored in primary.
        val statements = store.resolveIndex()
        for (i in 0 until 5) {
            val statement = statements[i]
            (primary as android.database.sqlite.SQLiteDatabase).execSQL(statement)
        }
    }

    /**
     * Kind 19 opens the encrypted store. It removes the plain database for the same account first,
     * so the two versions never exist side by side.
     */
    constructor(store: MessageDatabase, context: Context, account: String?, password: String?, newPassword: Boolean) {
        kind = 19
        secondary = store
        // Both native libraries must be loaded before any SQLCipher class is used.
        System.loadLibrary("crypto")
        System.loadLibrary("sqlcipher")
        try {
            context.deleteDatabase("messages-" + account + ".db")
        } catch (e: Exception) {
        }
        val dbName = "messages-" + account + ".dbe"
        // A new password means the old encrypted file can no longer be opened, so it is deleted
        // and recreated under the new key. Any delete error is ignored.
        if (newPassword) {
            Debugger.w("MDB", "delete encrypted db since new password was passed in")
            try {
                context.deleteDatabase(dbName)
            } catch (e: Exception) {
            }
        }
        Debugger.w("MDB", "open encrypted db=$dbName, version=7")
        var helper: net.sqlcipher.database.SQLiteOpenHelper = CipherMessageDbHelper(this, context, dbName)
        // Any exception from the probe, including one caused by a key that does not open the file,
        // deletes the file and starts a fresh empty database under this password.
        try {
            val readableDatabase: SQLiteDatabase? = helper.getReadableDatabase(password)
            if (readableDatabase != null) {
                Debugger.i("MDB", "Was able to open encrypted db")
                readableDatabase.close()
            }
        } catch (e: Exception) {
            Debugger.e("MDB", "Exception trying to open encrypted db. Nuke it")
            try {
                context.deleteDatabase(dbName)
            } catch (e1: Exception) {
            }
            helper = CipherMessageDbHelper(this, context, dbName)
        }
        // Stored before the index statements run. The same rule of at least five statements from
        // resolveIndex applies as for kind 20.
        primary = helper.getWritableDatabase(password)
        val statements = store.resolveIndex()
        for (i in 0 until 5) {
            val statement = statements[i]
            (primary as SQLiteDatabase).execSQL(statement)
        }
    }

    /**
     * The callback refers back to this dispatcher and is attached before the target is set.
     * This is the service's wired headset settings; the service links its PTT state in as secondary.
     */
    constructor(target: SyncTarget) {
        kind = 18
        secondary = null
        val item = WorkItem()
        primary = item
        item.session = WorkCallback(this)
        item.pendingTask = target
    }

    /**
     * This is kind 9. primitiveClass must be a class the manager has a factory for, or Void. Void
     * passes here but is rejected by primitive.
     */
    constructor(manager: InternalKeyManager<*>, primitiveClass: Class<*>) {
        // Example: a manager whose primitive class is Aead accepts Aead or Void, while Mac throws
        // IllegalArgumentException naming both.
        kind = 9
        if (manager.primitiveClass != primitiveClass &&
            Void::class.java != primitiveClass
        ) {
            throw IllegalArgumentException(
                String.format(
                    "Given internalKeyMananger %s does not support primitive class %s",
                    manager.toString(),
                    primitiveClass.name
                )
            )
        }
        primary = manager
        secondary = primitiveClass
    }

    /**
     * Kind 12 stores an Editor for writes; any other kind stores the SharedPreferences itself,
     * which readKeyset needs. Both use prefKey in secondary as the preference key.
     */
    constructor(kind: Int, context: Context, prefKey: String?) {
        this.kind = kind
        if (kind != 12) {
            secondary = prefKey
            primary = context.applicationContext.getSharedPreferences("secret-eschat-prefs", Context.MODE_PRIVATE)
        } else {
            secondary = prefKey
            primary = context.applicationContext.getSharedPreferences("secret-eschat-prefs", Context.MODE_PRIVATE).edit()
        }
    }

    /**
     * Kind 15 hands this dispatcher and the feed to a FeedRelay, with secondary already set before
     * the relay is built.
     */
    constructor(feed: EventFeed) {
        kind = 15
        secondary = feed
        primary = FeedRelay(this, 5, feed)
    }

    constructor(first: RangeEnd, second: RangeEnd) {
        kind = 5
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
        primary = first
        secondary = second
    }

    /**
     * primary must be a Class. UnsafeAllocator creates the instance without running any
     * constructor, so field initializers are skipped. Any failure becomes a RuntimeException that
     * names the class and suggests registering a creator.
     */
    override fun a(): Any? {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(primary as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + (primary as Class<*>) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * For kind 3, the location request in primary goes to the PendingIntent in secondary through
     * the client, and its outcome completes the task source.
     */
    override fun accept(first: Any?, second: Any?) {
        // Every kind but 3 treats first as a map and both slots as Mappers: an element e is stored
        // under key secondary(e) with value primary(e). A second element with the same key
        // replaces the earlier value.
        when (kind) {
            3 -> {
                val request = primary as LocationRequest
                val intent = secondary as PendingIntent
                val client = first as FusedLocationProviderClient
                val taskSource = second as TaskCompletionSource<Void?>
                // A successful request completes the source with null. A failed one passes the
                // task's exception on, which the non-null assertion expects to be present.
                client.requestLocationUpdates(request, intent).addOnCompleteListener { task ->
                    if (task.isSuccessful) taskSource.setResult(null) else taskSource.setException(task.exception!!)
                }
            }
            else -> (first as MutableMap<Any?, Any?>).put(
                (secondary as Mapper).apply(second),
                (primary as Mapper).apply(second)
            )
        }
    }

    // Reads the model name from the JSON reply; a model containing LINK counts as supported.
    override fun onData(bytes: ByteArray) {
        Debugger.i("MLH", "Got answer: " + String(bytes))
        var isLink = false
        try {
            val jsonReader = JsonReader(
                InputStreamReader(
                    ByteArrayInputStream(bytes),
                    StandardCharsets.UTF_8
                )
            )
            jsonReader.beginObject()
            // The loop stops at the first modelName that contains LINK and skips the values of all
            // other names. For example, {"id":3,"modelName":"X-LINK"} skips id and ends with
            // isLink true. A parse error is logged and counts as not a link.
            while (!isLink && jsonReader.hasNext()) {
                if (jsonReader.nextName() == "modelName") {
                    val nextString = jsonReader.nextString()
                    Debugger.i("MLH", "Got model: $nextString")
                    if (nextString.contains("LINK")) isLink = true
                } else {
                    jsonReader.skipValue()
                }
            }
            jsonReader.close()
        } catch (e: Exception) {
            Debugger.e("MLH", "Exception talking to Thales webservice", e)
        }
        // A negative reply resets a_2.a to 0 and stamps a_2.c with the current time. A positive
        // reply stamps c and sets a to 1 only if a was 0, so repeated positives keep the time of
        // the first one.
        if (!isLink) {
            a_2.c = System.currentTimeMillis()
            a_2.a = 0
        } else if (a_2.a == 0) {
            a_2.c = System.currentTimeMillis()
            a_2.a = 1
        }
        // A null listener is allowed here, whereas onEvent casts primary as non-null.
        val listener = primary as ModelCheckListener?
        listener?.onResult(isLink)
    }

    fun updateRows(
        table: String,
        values: ContentValues?,
        whereClause: String?,
        whereArgs: Array<String?>?
    ): Int {
        // Returns the number of affected rows. Kind 19 goes through the SQLCipher class, any other
        // kind through Android's.
        when (kind) {
            19 -> return (primary as SQLiteDatabase).update(table, values, whereClause, whereArgs)
            else -> return (primary as android.database.sqlite.SQLiteDatabase).update(table, values, whereClause, whereArgs)
        }
    }

    /**
     * A transport failure is treated like a reply without LINK: the listener gets false and the
     * same reset of a_2 is applied.
     */
    override fun onEvent(errorCode: Int, code: Int, info: String?) {
        Debugger.i("MLH", "Error talking to Thales webervice: error=$errorCode, code=$code")
        (primary as ModelCheckListener).onResult(false)
        a_2.c = System.currentTimeMillis()
        a_2.a = 0
    }

    override fun onPttPressed() {
        // secondary's b field must hold the PttService, and primary supplies the debounce events
        // for this key.
        val service = (secondary as x_2).b as PttService
        val debounceEvents = (primary as PttKeyConfig).debounceEvents()
        if (PlatformTunablesHelper.tunables() is SonimXP5S) {
            SonimXP5S.isVerizon()
        }
        val state: PttState = service.pttState
        // The press is posted to the PTT state's handler, so it runs on that handler's thread
        // after any work already queued there.
        state.handler.post(PttDebounceTask(state, debounceEvents, true, 4, false))
    }

    /**
     * Kind for bottom sheets: primary holds the sheet's insets state and secondary the view's
     * padding as first recorded. Padding is rebuilt from that recorded padding plus the current
     * inset, so repeated inset dispatches never add up.
     */
    override fun applyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val state = primary as SheetInsetsState
        val padding = secondary as RelativePadding
        val start = padding.start
        val end = padding.end
        val bottom = padding.bottom
        val systemInsets: EdgeInsets = insets.insetsOf(7)
        val gestureInsets: EdgeInsets = insets.insetsOf(32)
        val behavior = state.behavior as BottomSheetBehavior<*>
        behavior.w = systemInsets.top
        val isRtl = ViewLayout.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomFromInsets = behavior.o
        if (paddingBottomFromInsets) {
            val insetBottom = insets.systemBottom()
            behavior.v = insetBottom
            paddingBottom = insetBottom + bottom
        }
        val left = systemInsets.left
        if (behavior.p) {
            // Example: recorded start 16 and end 8, with a left inset of 24 and flag p set, gives
            // left padding 40 in left-to-right layout and 32 in right-to-left, where the end
            // padding sits on the left.
            paddingLeft = (if (isRtl) end else start) + left
        }
        val right = systemInsets.right
        if (behavior.q) {
            paddingRight = (if (!isRtl) end else start) + right
        }
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // layoutParams is reassigned only when a margin actually changed, because assigning it
        // requests a new layout.
        var changed = false
        if (behavior.s && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left
            changed = true
        }
        if (behavior.t && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right
            changed = true
        }
        if (behavior.u && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top
            changed = true
        }
        if (changed) {
            view.layoutParams = marginLayoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val trackGestureInsets = state.trackGestureInsets
        if (trackGestureInsets) {
            behavior.m = gestureInsets.bottom
        }
        // behavior.J runs only when a bottom inset or gesture inset value may have changed.
        if (paddingBottomFromInsets || trackGestureInsets) {
            behavior.J()
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    fun deleteRows(
        table: String,
        whereClause: String?,
        whereArgs: Array<String?>?
    ): Int {
        when (kind) {
            19 -> return (primary as SQLiteDatabase).delete(table, whereClause, whereArgs)
            else -> return (primary as android.database.sqlite.SQLiteDatabase).delete(table, whereClause, whereArgs)
        }
    }

    /**
     * Inserts with a null column hack and returns the new row id, or -1 as SQLite's insert does on
     * error.
     */
    fun insertRow(table: String, values: ContentValues?): Long {
        when (kind) {
            19 -> return (primary as SQLiteDatabase).insert(table, null, values)

            else -> return (primary as android.database.sqlite.SQLiteDatabase).insert(table, null, values)
        }
    }

    /**
     * Unlike a press, the release is handled straight away on the calling thread rather than
     * posted to the state's handler.
     */
    override fun onPttReleased() {
        ((secondary as x_2).b as PttService)
            .handlePttRelease((primary as PttKeyConfig).debounceEvents())
    }

    /**
     * groupBy and having are always null. limit is passed as text, as SQLite expects.
     */
    fun queryRows(
        table: String,
        columns: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        orderBy: String?,
        limit: String?
    ): Cursor? {
        when (kind) {
            19 -> return (primary as SQLiteDatabase).query(table, columns, selection, selectionArgs, null, null, orderBy, limit)
            else -> return (primary as android.database.sqlite.SQLiteDatabase).query(table, columns, selection, selectionArgs, null, null, orderBy, limit)
        }
    }

    /**
     * CONNECTED registers the listener in primary with the controller in secondary, and
     * DISCONNECTED removes it. Null and every other state change nothing.
     */
    fun onConnectionState(state: ConnectionState?) {
        if (state == ConnectionState.CONNECTED) {
            (secondary as SessionController).listeners.addListener(primary as SessionListener)
        } else if (state == ConnectionState.DISCONNECTED) {
            (secondary as SessionController).listeners.removeListener(primary as SessionListener)
        }
    }

    /**
     * Kind 24: a state change of the socket in primary reaches the registration protocol in
     * secondary. The protocol's current state handles connect and disconnect; a DNS lookup or a
     * connect still in progress leaves it as it is.
     */
    fun dispatch(state: SocketState) {
        val protocol = secondary as RegistrationProtocol
        val socket = primary as SocketConnection
        when (state) {
            SocketState.CONNECTED -> protocol.currentState.onConnected(socket)
            SocketState.DISCONNECTED -> protocol.currentState.onDisconnected(socket)
            else -> Unit
        }
    }

    /**
     * Entries keep insertion order for toString. A null name or value shows up as the text null.
     */
    fun addParam(name: String?, value: Any?) {
        (primary as MutableList<String>).add("$name=$value")
    }

    /**
     * The expected order is beginTx, the writes, markTxSuccessful, then endTx in a finally block.
     * Calling endTx without markTxSuccessful rolls the writes back.
     */
    fun beginTx() {
        when (kind) {
            19 -> (primary as SQLiteDatabase).beginTransaction()
            else -> (primary as android.database.sqlite.SQLiteDatabase).beginTransaction()
        }
    }

    fun endTx() {
        when (kind) {
            19 -> (primary as SQLiteDatabase).endTransaction()
            else -> (primary as android.database.sqlite.SQLiteDatabase).endTransaction()
        }
    }

    fun markTxSuccessful() {
        when (kind) {
            19 -> (primary as SQLiteDatabase).setTransactionSuccessful()
            else -> (primary as android.database.sqlite.SQLiteDatabase).setTransactionSuccessful()
        }
    }

    fun vacuum() {
        when (kind) {
            // On the encrypted database a disk I/O error during VACUUM is logged and swallowed. On
            // the plain database any error propagates to the caller.
            19 -> {
                try {
                    (primary as SQLiteDatabase).execSQL("VACUUM")
                } catch (e: SQLiteDiskIOException) {
                    Debugger.s("MDB", "Fail execSQL stmt=VACUUM")
                    Debugger.w("MDB", "Fail execSQL e=$e")
                }
            }
            else -> (primary as android.database.sqlite.SQLiteDatabase).execSQL("VACUUM")
        }
    }

    /** The message import thread ends by handing back the memory SQLite holds beyond what it needs. */
    fun release() {
        // A static call that does not read primary, so it can run whatever kind this dispatcher
        // has.
        when (kind) {
            19 -> SQLiteDatabase.releaseMemory()
            else -> android.database.sqlite.SQLiteDatabase.releaseMemory()
        }
    }

    // Once more than 50 deletions have piled up, the recents database is vacuumed on a background thread.
    fun deleteRecentCall(id: Long) {
        Debugger.i("ESCRM", "deleteAllRecentCall id=$id")
        val recents = primary as RecentsDatabase
        // Locking the RecentsDatabase serializes these deletes and the counter with other code
        // that locks the same object. The id is a Long, so only digits enter the SQL.
        synchronized(recents) {
            recents.db.execSQL("DELETE FROM recents WHERE _id=$id;")
            recents.db.execSQL("DELETE FROM participants WHERE rid=$id;")
            // Example: with entryCount at 50, this deletion makes it 51, starts the RdbVacuum
            // thread and resets the count to 0.
            if (++recents.entryCount > 50) {
                recents.entryCount = 0
                val thread = TaskThread(2, recents)
                thread.name = "RdbVacuum"
                thread.start()
            }
        }
        // Clearing the cache under this dispatcher's lock makes the next getRecentCalls reload it,
        // so the deleted call drops out.
        synchronized(this) { secondary = null }
    }

    /**
     * With no cache loaded, it reads straight from the database and caches nothing. Example: with
     * a cache of [id 4 without participants, id 9], findRecentCall(4) loads id 4 and replaces slot
     * 0, while findRecentCall(7) reads the database and leaves the cache as it was.
     */
    fun findRecentCall(id: Long): AbstractCallHistEntry? {
        synchronized(this) {
            if (secondary != null) {
                var i = 0
                var entry: AbstractCallHistEntry?
                while (true) {
                    val calls = secondary as Array<AbstractCallHistEntry?>
                    if (i >= calls.size) {
                        entry = null
                        i = -1
                        break
                    }
                    entry = calls[i]
                    if (entry!!.id == id) break
                    i++
                }
                // A cached entry is reused only if its participants are already loaded. Otherwise
                // the full record is fetched again.
                if (entry != null && entry.participants != null) return entry
                val loaded = (primary as RecentsDatabase).getRecentCall(id)
                // i stays at -1 when the id was not in the cache, so a call that was not cached is
                // never added to it.
                if (i >= 0) (secondary as Array<AbstractCallHistEntry?>)[i] = loaded
                return loaded
            }
            return (primary as RecentsDatabase).getRecentCall(id)
        }
    }

    /**
     * Shares this object's lock with findRecentCall and the cache reset in deleteRecentCall. It
     * returns the cached array itself, so callers see findRecentCall's in-place replacements.
     */
    @Synchronized
    fun getRecentCalls(): Array<AbstractCallHistEntry?>? {
        // The cache loads lazily. If getRecentCalls2 returns null the cache stays empty, and the next call
        // tries again.
        if (secondary == null) {
            secondary = (primary as RecentsDatabase).getRecentCalls2()
        }
        val calls = secondary as Array<AbstractCallHistEntry?>?
        Debugger.i(
            "ESCRM",
            StringBuilder("Got ").append(calls?.size ?: 0).append(" recent call datas").toString()
        )
        return secondary as Array<AbstractCallHistEntry?>?
    }

    // The key manager makes the key from the serialized format and returns it as key data.
    @Throws(GeneralSecurityException::class)
    fun keyData(serializedKeyFormat: ByteString): KeyData {
        return (primary as InternalKeyManager<*>).newKeyData(serializedKeyFormat)
    }

    /**
     * Kind 9 only: secondary holds the primitive class that the constructor checked.
     */
    @Throws(GeneralSecurityException::class)
    fun primitive(serializedKey: ByteString): Any? {
        // Void is rejected before the key is parsed, so no key is ever validated for it.
        if (Void::class.java == secondary as Class<*>?) {
            throw GeneralSecurityException("Cannot create a primitive for Void")
        }
        return (primary as InternalKeyManager<*>).getPrimitive(serializedKey)
    }

    // Results are cached per minimum APK version; a cached newer version that reported 0 also counts as 0.
    fun resolveAvailability(context: Context?, client: ApiClient?): Int {
        Checks.notNull(context)
        Checks.notNull(client)
        val minVersion = client!!.minApkVersion
        val cache = primary as SparseIntArray
        // Example: a cache of {21: 0} and a minVersion of 20 misses the direct lookup, finds 21 >
        // 20 with 0 (success) and caches 0 for 20 without asking Play services. With {21: 2} the
        // scan ends at -1, and the real check runs and its result is cached.
        var result = cache.get(minVersion, -1)
        if (result == -1) {
            result = 0
            var i = 0
            while (true) {
                if (i >= cache.size()) {
                    result = -1
                    break
                }
                val keyAt = cache.keyAt(i)
                if (keyAt > minVersion && cache.get(keyAt) == 0) {
                    break
                }
                i++
            }
            if (result == -1) {
                result = (secondary as AvailabilityBase).isGooglePlayServicesAvailable(context!!, minVersion)
            }
            cache.put(minVersion, result)
            return result
        }
        return result
    }

    /**
     * A missing key raises FileNotFoundException, which neither catch block handles. A stored
     * value of another type, for which getString throws ClassCastException, and a decoding
     * IllegalArgumentException both become the same CharConversionException.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        try {
            // primary must be SharedPreferences, so a dispatcher built with kind 12, which holds
            // an Editor, fails this cast.
            val string = (primary as SharedPreferences).getString(secondary as String?, null)
                ?: throw FileNotFoundException(
                    String.format(
                        "can't read keyset; the pref value %s does not exist",
                        secondary as String?
                    )
                )
            return HexCodec.decode(string)
        } catch (e: ClassCastException) {
            throw CharConversionException(
                String.format(
                    "can't read keyset; the pref value %s is not a valid hex string",
                    secondary as String?
                )
            )
        } catch (e: IllegalArgumentException) {
            throw CharConversionException(
                String.format(
                    "can't read keyset; the pref value %s is not a valid hex string",
                    secondary as String?
                )
            )
        }
    }

    // Moves an approved report into the approved folder, then schedules sending with the serialized configuration.
    fun handleApprovedReport(file: File?) {
        // A null file skips the move but still schedules sending. A failed rename is only logged,
        // and scheduling continues.
        if (file != null) {
            val dir = (primary as ReportLocator).context.getDir("ACRA-approved", Context.MODE_PRIVATE)
            val target = File(dir, file.name)
            if (!file.renameTo(target)) {
                ACRA.log.w(ACRA.LOG_TAG, "Could not rename approved report from $file to $target")
            }
        }
        val scheduler = secondary as DefaultScheduler
        val bundle = Bundle()
        val config: CoreConfiguration = scheduler.config
        val byteArrayOutputStream = ByteArrayOutputStream()
        var serializedConfig: String? = null
        // The configuration is Java-serialized and then Base64-encoded. On an IOException it stays
        // null.
        try {
            serializedConfig = ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                objectOutputStream.writeObject(config)
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A null config string is stored in the bundle, but the copy loop below leaves it out,
        // because a null value matches none of the type checks.
        bundle.putString("acraConfig", serializedConfig)
        bundle.putBoolean("onlySendSilentReports", false)
        val context: Context = scheduler.context
        val senderManager = n_2(context, config)
        // When senderManager.z(false) returns a non-empty collection, a JobScheduler job with id 0
        // runs JobSenderService. Scheduling the same id again replaces any pending job with that
        // id.
        if (!senderManager.z(false).isEmpty()) {
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            val componentName = ComponentName(context, JobSenderService::class.java)
            val builder = JobInfo.Builder(0, componentName)
            val persistableBundle = PersistableBundle()
            // Copies only the value types that PersistableBundle accepts. Here the bundle holds
            // only a String and a Boolean, so both copy and nothing throws.
            for (str in bundle.keySet()) {
                val obj = bundle.get(str)
                if (obj is PersistableBundle || obj is Int || obj is IntArray || obj is Long ||
                    obj is LongArray || obj is Double || obj is DoubleArray || obj is String ||
                    (obj is Array<*> && obj.isArrayOf<String>()) || obj is Boolean || obj is BooleanArray
                ) {
                    if (obj == null) {
                        throw IllegalArgumentException("Unable to determine type of null values")
                    }
                    when {
                        obj is Int -> persistableBundle.putInt(str, obj)
                        obj is IntArray -> persistableBundle.putIntArray(str, obj)
                        obj is Long -> persistableBundle.putLong(str, obj)
                        obj is LongArray -> persistableBundle.putLongArray(str, obj)
                        obj is Double -> persistableBundle.putDouble(str, obj)
                        obj is DoubleArray -> persistableBundle.putDoubleArray(str, obj)
                        obj is String -> persistableBundle.putString(str, obj)
                        obj is Array<*> && obj.isArrayOf<String>() -> persistableBundle.putStringArray(str, obj as Array<String>)
                        obj is Boolean -> persistableBundle.putBoolean(str, obj)
                        obj is BooleanArray -> persistableBundle.putBooleanArray(str, obj)
                        obj !is PersistableBundle -> throw IllegalArgumentException(
                            "Objects of type " + obj.javaClass.simpleName + " can not be put into a PersistableBundle"
                        )
                        else -> persistableBundle.putAll(obj as PersistableBundle)
                    }
                }
            }
            // The scheduler may adjust the builder, for example its constraints, before the job is
            // built and scheduled.
            val configuredBuilder = builder.setExtras(persistableBundle)
            scheduler.configureJob(configuredBuilder)
            jobScheduler.schedule(configuredBuilder.build())
        }
        // Independent of the job above: when z(true) returns a non-empty collection, G is called
        // with the same bundle.
        if (!senderManager.z(true).isEmpty()) {
            senderManager.G(true, bundle)
        }
    }

    fun failUnsupported() {
        (secondary as g_2).c
        throw NullPointerException()
    }

    override fun toString(): String {
        when (kind) {
            // Kind 1 output looks like Target{id=3, name=x}: the target's simple class name, then
            // the addParam entries joined by commas. Every other kind uses the default Object
            // text.
            1 -> {
                val sb = StringBuilder(100)
                sb.append(secondary!!.javaClass.simpleName)
                sb.append('{')
                val list = primary as List<*>
                val size = list.size
                var i = 0
                while (i < size) {
                    sb.append(list[i] as String?)
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                    ++i
                }
                return sb.append('}').toString()
            }
            else -> return super.toString()
        }
    }
}
