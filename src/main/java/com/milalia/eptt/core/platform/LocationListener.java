/*
 * A callback with one method that receives a LocationInfo.
 */
package com.milalia.eptt.core.platform;

import com.milalia.eptt.core.common.LocationInfo;

public interface LocationListener {
    public void reportLocation(LocationInfo info);
}
