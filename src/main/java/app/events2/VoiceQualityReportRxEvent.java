/*
 * Call event named VoiceQualityReportRx that pairs an EmergencyCall with a VoiceQualityRxReport,
 * which may be null. Both fields decide equality, a two-step 31-based hash and the toString text.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.VoiceQualityRxReport;

public final class VoiceQualityReportRxEvent extends CallEvent {
    public final EmergencyCall call;
    public final VoiceQualityRxReport report;

    public VoiceQualityReportRxEvent(EmergencyCall emergencyCall, VoiceQualityRxReport voiceQualityRxReport) {
        super("VoiceQualityReportRx", emergencyCall, null);
        // Only the call passes through a_2.k; the report is stored as given, so the field can hold
        // null.
        a_2.k("c", emergencyCall);
        this.call = emergencyCall;
        this.report = voiceQualityRxReport;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VoiceQualityReportRxEvent)) {
                return false;
            }
            VoiceQualityReportRxEvent voiceQualityReportRxEvent = (VoiceQualityReportRxEvent) obj;
            // The call is compared first and then the report, each through a_2.d.
            if (!a_2.d(this.call, voiceQualityReportRxEvent.call) || !a_2.d(this.report, voiceQualityReportRxEvent.report)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int reportHash = 0;
        int hashCode = this.call.hashCode() * 31;
        VoiceQualityRxReport voiceQualityRxReport = this.report;
        // A null report adds 0, so call hash 4 with no report gives 4 * 31 = 124.
        if (voiceQualityRxReport != null) {
            reportHash = voiceQualityRxReport.hashCode();
        }
        return hashCode + reportHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VoiceQualityReportRx(c=");
        sb.append(this.call);
        sb.append(", report=");
        // StringBuilder.append prints a null report as the text null.
        sb.append(this.report);
        sb.append(")");
        return sb.toString();
    }
}
