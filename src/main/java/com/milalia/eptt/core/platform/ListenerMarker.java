/*
 * An empty interface with no methods, usable only as a type.
 */
package com.milalia.eptt.core.platform;

abstract public interface ListenerMarker {
}
