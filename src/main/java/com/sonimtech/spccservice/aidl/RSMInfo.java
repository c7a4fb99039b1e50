/*
 * Stand-in for a device vendor's SDK class (Sonim's remote speaker-microphone info). Not the vendor's
 * SDK: it carries the model id of the accessory that the stand-in CSMManager reports as connected.
 */
package com.sonimtech.spccservice.aidl;

public final class RSMInfo {
    public final String modelId;

    public RSMInfo(String modelId) {
        this.modelId = modelId;
    }

    @Override
    public String toString() {
        return "RSMInfo(modelId=" + modelId + ")";
    }
}
