/*
 * Holds a device's id, label and address; the no-argument constructor uses id -1, and both
 * constructors leave label null.
 */
package com.milalia.eptt.android.common;

public final class DeviceRecord
{
    public long id;
    public String label;
    public String address;

    public DeviceRecord()
    {
        id = -1;
        label = null;
        address = null;
    }

    public DeviceRecord(final long id, final String address)
    {
        this.id = id;
        this.label = null;
        this.address = address;
    }
}
