package com.milalia.eptt.android.permissions;

import android.os.Build;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;

/**
 * The permissions and device features the app checks and asks for, one constant each.
 * PermissionCheckerKt, PermissionStateEnum and PTTButtonSettingFragment switch
 * on the ordinals, so the order of the constants is part of their behaviour:
 * 0 overlay, 1-2 notifications, 3 exact alarms, 4-5 phone, 6 battery optimisation,
 * 7-8 microphone, 9-12 location, 13 data saver, 14 Bluetooth, 15 location for BLE scans,
 * 16 Bluetooth on, 17 camera/images, 18 storage, 19 accounts.
 * Each constant carries its type (OS permission or device feature), the scope in which it is
 * needed, the OS permissions it requests, its label and description strings, and the API levels
 * on which it applies.
 */
@Keep
public enum PermissionIdEnum {
    OVERLAY(PermissionTypeEnum.FEATURE, PermissionScopeEnum.NECESSARY, null,
            "Display over other apps", R.string.perm_overlay, R.string.perm_overlay_description, 1, Integer.MAX_VALUE),
    POST_NOTIFICATIONS(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.NECESSARY,
            new String[]{"android.permission.POST_NOTIFICATIONS"},
            "Notifications", R.string.perm_post_notifications, R.string.perm_notifications_description, 33, Integer.MAX_VALUE),
    NOTIFICATIONS(PermissionTypeEnum.FEATURE, PermissionScopeEnum.NECESSARY, null,
            "Notifications enabled", R.string.perm_notifications, R.string.perm_notifications_description, 1, Integer.MAX_VALUE),
    SCHEDULE_EXACT_ALARM(PermissionTypeEnum.FEATURE, PermissionScopeEnum.NECESSARY, null,
            "Alarms and reminders", R.string.perm_schedule_exact_alarm, R.string.perm_schedule_exact_alarm_description, 31, Integer.MAX_VALUE),
    PHONE_CALLS(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.PROVISIONED,
            new String[]{"android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS"},
            "Phone calls", R.string.perm_phone_calls, R.string.perm_phone_calls_description, 29, Integer.MAX_VALUE),
    PHONE(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.PROVISIONED,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS"}
                    : new String[]{"android.permission.READ_PHONE_STATE"},
            "Phone", R.string.perm_phone, R.string.perm_phone_description, 1, Integer.MAX_VALUE),
    IGNORE_BATTERY_OPTIMIZATIONS(PermissionTypeEnum.FEATURE, PermissionScopeEnum.NECESSARY, null,
            "Battery optimisation", R.string.perm_battery, R.string.perm_battery_description, 23, Integer.MAX_VALUE),
    RECORD_AUDIO(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.NECESSARY,
            new String[]{"android.permission.RECORD_AUDIO"},
            "Microphone", R.string.perm_record_audio, R.string.perm_record_audio_description, 1, Integer.MAX_VALUE),
    RECORD_AUDIO_BG(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.PROVISIONED,
            new String[]{"android.permission.RECORD_AUDIO"},
            "Microphone in background", R.string.perm_record_audio_bg, R.string.perm_record_audio_bg_description, 1, Integer.MAX_VALUE),
    LOCATION_SERVICE(PermissionTypeEnum.FEATURE, PermissionScopeEnum.PROVISIONED, null,
            "Location service", R.string.perm_location_service, R.string.perm_location_service_description, 1, Integer.MAX_VALUE),
    BLUETOOTH_SCAN(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.CONTEXTUAL,
            new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
            "Location for Bluetooth scans", R.string.perm_bluetooth_scan, R.string.perm_bluetooth_scan_description, 1, Integer.MAX_VALUE),
    LOCATION_FINE(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.PROVISIONED,
            new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
            "Precise location", R.string.perm_location_fine, R.string.perm_location_fine_description, 1, Integer.MAX_VALUE),
    LOCATION(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.PROVISIONED,
            new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"},
            "Location all the time", R.string.perm_location, R.string.perm_location_description, 29, Integer.MAX_VALUE),
    DATA_SAVER(PermissionTypeEnum.FEATURE, PermissionScopeEnum.NECESSARY, null,
            "Data saver", R.string.perm_data_saver, R.string.perm_data_saver_description, 24, Integer.MAX_VALUE),
    BLUETOOTH(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.CONTEXTUAL,
            new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"},
            "Nearby devices", R.string.perm_bluetooth, R.string.perm_bluetooth_description, 31, Integer.MAX_VALUE),
    LOCATION_SERVICE_BLE_SCAN(PermissionTypeEnum.FEATURE, PermissionScopeEnum.CONTEXTUAL, null,
            "Location service for Bluetooth", R.string.perm_location_service_ble_scan, R.string.perm_location_service_description, 1, Integer.MAX_VALUE),
    BLUETOOTH_SERVICE(PermissionTypeEnum.FEATURE, PermissionScopeEnum.CONTEXTUAL, null,
            "Bluetooth", R.string.perm_bluetooth_service, R.string.perm_bluetooth_service_description, 1, Integer.MAX_VALUE),
    CAMERA(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.CONTEXTUAL,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                    : new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
            "Photos", R.string.perm_camera, R.string.perm_camera_description, 1, Integer.MAX_VALUE),
    WRITE_EXTERNAL_STORAGE(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.CONTEXTUAL,
            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
            "Storage", R.string.perm_storage, R.string.perm_storage_description, 1, 28),
    CONTACTS(PermissionTypeEnum.PERMISSION, PermissionScopeEnum.CONTEXTUAL,
            new String[]{"android.permission.GET_ACCOUNTS"},
            "Accounts", R.string.perm_contacts, R.string.perm_contacts_description, 1, Integer.MAX_VALUE);

    /** The image and camera-capture callers name CAMERA by its short name. */
    public static final PermissionIdEnum C = CAMERA;

    public final PermissionTypeEnum type;
    public final PermissionScopeEnum scope;
    /** The list screen colours the name by the scope. */
    public final PermissionScopeEnum category;
    /** The OS permissions requested for this id; null for a device feature. */
    public final String[] permissions;
    public final String label;
    public final int nameResId;
    public final int descriptionResId;
    /** Whether the id applies on this device's API level. */
    public final boolean supported;
    /** The description text, formatted by PermissionStateEnum.IDLE.init for the current locale. */
    public String description;

    PermissionIdEnum(PermissionTypeEnum type, PermissionScopeEnum scope, String[] permissions, String label,
                     int nameResId, int descriptionResId, int minSdk, int maxSdk) {
        this.type = type;
        this.scope = scope;
        this.category = scope;
        this.permissions = permissions;
        this.label = label;
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.supported = Build.VERSION.SDK_INT >= minSdk && Build.VERSION.SDK_INT <= maxSdk;
        this.description = label;
    }
}
