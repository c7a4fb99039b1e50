/*
 * A Connection subtype that declares no methods of its own.
 */
package com.milalia.eptt.core.platform;

abstract public interface DatagramConnection
    extends Connection {
}
