/*
 * Refreshes the eschat widget's mode on every call and ignores the Configuration argument, which
 * may be null.
 */
package com.milalia.eptt.android

import com.milalia.eptt.core.common.Configuration

internal class PttActivitySetupEsChatWidgetLambda(
    private val activity: PttActivity2,
) : Function1<Configuration?, Unit> {
    public override operator fun invoke(configuration: Configuration?) {
        activity.callWidgetHelper.refreshMode(activity.binding.eschatWidget)
    }
}
