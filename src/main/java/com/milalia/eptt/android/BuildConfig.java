package com.milalia.eptt.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.eptt.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "acmeTouchConcourse";
    public static final int VERSION_CODE = 5252;
    public static final String VERSION_NAME = "31.0";
    // Fields from product flavor
    public static final String FLAVOR_brand = "acme";
    public static final String FLAVOR_builder = "concourse";
    public static final String FLAVOR_ui = "touch";
}
