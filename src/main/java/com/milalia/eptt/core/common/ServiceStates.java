package com.milalia.eptt.core.common;

/** The user's service states that registration reports: do not disturb, silent, duty mode, location. */
public class ServiceStates {
    public int dnd;
    public int silent;
    public int dutyMode;
    public int location;
}
