/*
 * Declares an abstract subclass of PlatformTimer that adds no members of its own.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.core.platform.PlatformTimer;

public abstract class AbstractServiceComponent extends PlatformTimer {
}
