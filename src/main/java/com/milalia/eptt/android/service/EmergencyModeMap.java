/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.milalia.eptt.android.service;

public abstract class EmergencyModeMap {

}
