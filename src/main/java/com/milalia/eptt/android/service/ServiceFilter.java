/*
 * A service listener that also decides, call by call, which emergency calls it accepts.
 */
package com.milalia.eptt.android.service;

public abstract class ServiceFilter implements ServiceListener {
  public abstract boolean accept(EmergencyCall call);
}
