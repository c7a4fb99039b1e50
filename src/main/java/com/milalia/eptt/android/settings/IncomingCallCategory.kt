/*
 * Builds the incoming-call settings category. A titled PreferenceCategory becomes the category's
 * own preference, and four settings are then added through categoryBuilder.setting. Each setting
 * pairs a Configuration parameter, set as param, with the preference that displays it, and seeds
 * that preference from the parameter's current use value. Two are list choices, call priority and
 * alert ring time. The other two are switches, one for bringing the app forward on an incoming
 * call and one for waking the display at call start in the headset profile.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.ListPreference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

internal class IncomingCallCategory(private val context: Context, private val configuration: Configuration) :
    (CategoryBuilder) -> Unit {
    override fun invoke(categoryBuilder: CategoryBuilder) {
        val incomingCallCategory = PreferenceCategory(context).apply {
            title = c_2.u(this, R.string.incomingCallTitle)
        }

        categoryBuilder.preference = incomingCallCategory

        categoryBuilder.setting {
            param = configuration.callPriority
            preference = ListPreference(context).apply {
                key = "callPriority"
                title = c_2.u(this, R.string.callPriorityTitle)
                summary = c_2.u(this, R.string.callPrioritySummary)
                // Priority values run from 0 for no action, through 1 for PTT and 2 for voice, to
                // 3 for current, and the list is given callPriority.use as its current value.
                c_2.L(
                    this,
                    context,
                    configuration.callPriority.use,
                    R.string.noAction to 0,
                    R.string.ptt to 1,
                    R.string.voice to 2,
                    R.string.current to 3,
                )
            }
        }

        categoryBuilder.setting {
            param = configuration.foregroundAppOnIncomingCall
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "foregroundAppOnIncomingCall",
                    this,
                    R.string.foregroundAppOnCallTitle,
                    this,
                    R.string.foregroundAppOnCallSummaryChecked,
                    this,
                    R.string.foregroundAppOnCallSummaryNotChecked,
                )
                // The checked state is taken from the configuration, so the switch shows the
                // stored choice when it appears.
                isChecked = configuration.foregroundAppOnIncomingCall.use
            }
        }

        categoryBuilder.setting {
            // This switch is bound to the headset sound profile's wakeLock parameter rather than a
            // top-level one, which matches its headset-specific key.
            param = configuration.headsetSoundProfile.wakeLock
            preference = SwitchPreference(context).apply {
                summaryOn = c_2.u(this, R.string.wakeDisplayAtCallStartSummaryChecked)
                summaryOff = c_2.u(this, R.string.wakeDisplayAtCallStartSummaryNotChecked)
                key = "wakeDisplayAtCallStartHeadset"
                title = c_2.u(this, R.string.wakeDisplayAtCallStartTitle)
                isChecked = configuration.headsetSoundProfile.wakeLock.use
            }
        }

        categoryBuilder.setting {
            param = configuration.alertCallRingTime
            preference = ListPreference(context).apply {
                key = "alertCallRingTime"
                title = c_2.u(this, R.string.alertCallRingTimeTitle)
                summary = c_2.u(this, R.string.alertCallRingTimeSummary)
                // Ring time values are seconds except for unlimited, which is paired with -1, so
                // this value is not always a positive duration.
                c_2.L(
                    this,
                    context,
                    configuration.alertCallRingTime.use,
                    R.string.fifteenSeconds to 15,
                    R.string.twentySeconds to 20,
                    R.string.thirtySeconds to 30,
                    R.string.fourtyFiveSeconds to 45,
                    R.string.sixtySeconds to 60,
                    R.string.unlimited to -1,
                )
            }
        }
    }
}
