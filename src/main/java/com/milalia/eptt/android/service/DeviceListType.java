/*
 * Subclasses TypeToken with ArrayList<AudioDevice>, fixing that generic type in its superclass
 * signature.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.android.common.AudioDevice;

import java.util.ArrayList;

class DeviceListType extends typetoken.TypeToken<ArrayList<AudioDevice>> {
    public DeviceListType() {}
}
