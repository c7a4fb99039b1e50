package com.milalia.eptt.android.service;

/**
 * The service module that PttService holds a slot for (PttService.serviceModule); nothing in the
 * service reads or sets it, so it carries no state or members of its own.
 */
public final class ServiceModule {
}
