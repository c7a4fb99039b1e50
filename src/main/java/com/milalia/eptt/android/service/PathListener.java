/*
 * Empty interface with no methods declared.
 */
package com.milalia.eptt.android.service;

public interface PathListener {
}
