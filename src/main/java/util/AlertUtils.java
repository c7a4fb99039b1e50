package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.coroutine.CoroutineJob;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.milalia.eptt.core.common.LocationInfo;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The helpers the permission checks, the Bluetooth manager, the map use cases, the config file
 * manager and the about screen call under this name. The coroutine builders are
 * builders.AlertUtils'.
 */
public final class AlertUtils {

    /**
     * A map cluster's icon: the drawable as a bitmap, drawn over the selection mark (the resource
     * selectionRes, a ring around it) when selected; selectionRes -1 draws no mark.
     */
    public static BitmapDescriptor createIconDescriptor(int selectionRes, Context context, Drawable icon, boolean selected) {
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        int ring = selected && selectionRes != -1 ? (int) (4 * context.getResources().getDisplayMetrics().density) : 0;
        Bitmap bitmap = Bitmap.createBitmap(width + 2 * ring, height + 2 * ring, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (ring > 0) {
            Drawable mark = ContextCompat.getDrawable(context, selectionRes);
            mark.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            mark.draw(canvas);
        }
        icon.setBounds(ring, ring, ring + width, ring + height);
        icon.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** The type of the accounts (Google accounts) whose address the email-support form offers. */
    public static final String accountType = "com.google";

    /** The device's accounts of the given type. */
    public static android.accounts.Account[] getAccountsByType(Context context, String type) {
        return android.accounts.AccountManager.get(context).getAccountsByType(type);
    }

    /** The SDK and core version the stored configuration files are saved with. */
    private static final String CURRENT_VERSION = "3.4.0.2209";

    /** What reading the phone's own number needs from Android 11 on. */
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS};

    private AlertUtils() {
    }

    /** Whether the app holds permission. */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permissions of the list that the app does not hold; none for a null list. */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!hasPermission(context, permission)) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * The runtime permissions the service asks for: microphone, phone state, storage (for
     * messaging), Bluetooth connect from Android 12 and notifications from Android 13; fine and
     * coarse location when location is used, and background location from Android 10 when it is
     * tracked continuously.
     */
    /**
     * A denied permission the system no longer asks for (no rationale to show, "don't ask again") is skipped, so it
     * does not count as askable.
     */
    public static boolean shouldSkipPermission(android.app.Activity activity, String permission) {
        return !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static String[] buildPermissions(Context context, boolean location, boolean backgroundLocation) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (location) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (backgroundLocation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }
        return permissions.toArray(new String[0]);
    }

    /** Whether the app may connect to Bluetooth devices; before Android 12 no runtime grant is needed. */
    public static boolean hasBluetoothConnectPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Makes view visible. */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The distance in metres between two points on the earth. */
    public static double distanceBetween(LatLng from, LatLng to) {
        return SphericalUtil.computeDistanceBetween(from, to);
    }

    /** 0 when version is the current SDK version; otherwise non-zero (a missing version included). */
    public static int compareToCurrentVersion(String version) {
        return version == null ? 1 : CURRENT_VERSION.compareTo(version);
    }

    /**
     * Writes a position report into location, the reverse of LocationTracker.toLocationInfo:
     * micro-degrees become degrees and quarter metres per second metres per second. Altitude,
     * bearing, speed and accuracy are set only where their IS_VALID_ bit is; the time is left as is.
     */
    public static void fillLocation(Location location, LocationInfo info) {
        location.setLatitude(info.latitude / 1000000.0d);
        location.setLongitude(info.longitude / 1000000.0d);
        if ((info.valid & LocationInfo.IS_VALID_ALTITUDE) != 0) {
            location.setAltitude(info.altitude);
        }
        if ((info.valid & LocationInfo.IS_VALID_HEADING) != 0) {
            location.setBearing(info.heading);
        }
        if ((info.valid & LocationInfo.IS_VALID_SPEED) != 0) {
            location.setSpeed(info.speed / 4.0f);
        }
        if ((info.valid & LocationInfo.IS_VALID_ACCURACY) != 0) {
            location.setAccuracy(info.accuracy);
        }
    }

    /** Starts block in scope; see builders.AlertUtils.launch. */
    public static CoroutineJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return builders.AlertUtils.launch(scope, context, start, block, defaults);
    }

    /** Starts block in scope; see builders.AlertUtils.launch. */
    public static CoroutineJob launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return builders.AlertUtils.launch(scope, context, start, block, defaults);
    }

    /** Whether the content behind uri can still be opened for reading (it may be deleted or its grant gone). */
    public static boolean canAccessUri(Context context, android.net.Uri uri) {
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
