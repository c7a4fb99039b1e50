/*
 * Abstract ServiceListener base that adds no members of its own.
 */
package com.milalia.eptt.android.service;

public abstract class ServiceBase implements ServiceListener {

}
