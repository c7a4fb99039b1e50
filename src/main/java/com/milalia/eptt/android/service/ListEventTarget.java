/*
 * Abstract ServiceListener base; ListenerPayloadTask casts its target through it.
 */
package com.milalia.eptt.android.service;

public abstract class ListEventTarget implements ServiceListener {}
