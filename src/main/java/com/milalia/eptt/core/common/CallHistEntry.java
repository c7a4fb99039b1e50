package com.milalia.eptt.core.common;

import java.util.ArrayList;

/** A call history record: who called whom, when, for how long and how it ended. */
public class CallHistEntry {

    public static class Participant {
        public int userId;
        public String username;
        public String firstName;
        public String lastName;

        public Participant() {
        }

        public Participant(int userId, String username, String firstName, String lastName) {
            this.userId = userId;
            this.username = username;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        /** The user name, or "first last" where there is one. */
        public String getName() {
            String full = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
            return full.length() > 0 ? full : username;
        }
    }

    public int callid;
    public int callType;
    public int callAnswerType;
    /** Epoch seconds. */
    public long timestamp;
    /** Seconds. */
    public int duration;
    public int endReason;
    public boolean missed;
    public boolean mobileOriginated;
    public int groupId;
    public String groupName;
    public Participant originator;
    public java.util.List<Participant> participants = new ArrayList<>();
    public byte[] voiceRecorderKey;
    public byte[] voiceRecorderNonce;
    public java.util.UUID voiceRecorderUuid;
}
