package callstate;

import app.service.events.ErrorInfo;

/**
 * The service reports that the emergency recording has started. This class has no fields, so this
 * single shared instance serves every such report.
 */
public final class CallRecordStarted extends ErrorInfo {
    public static final CallRecordStarted INSTANCE = new CallRecordStarted();
}
