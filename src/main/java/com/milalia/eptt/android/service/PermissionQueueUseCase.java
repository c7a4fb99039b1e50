/*
 * An empty interface that declares no methods, so implementing it adds none.
 */
package com.milalia.eptt.android.service;

public interface PermissionQueueUseCase {

}
