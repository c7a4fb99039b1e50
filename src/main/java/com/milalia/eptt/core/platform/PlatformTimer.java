/*
 * A timer base: subclasses implement expired, and toString returns name, which is Timer unless
 * set.
 */
package com.milalia.eptt.core.platform;

public abstract class PlatformTimer {

    protected String name = "Timer";

    public abstract void expired();

    @Override
    public String toString() {
        return name;
    }
}
