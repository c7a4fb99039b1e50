package com.milalia.eptt.core.common;

/** One participant of a call, at its position (index) in the call's participant list. */
public class Participant {

    /** Names of a participant's state (the notify values the server sends). */
    public static final class State {
        private static final String[] NAMES = {"NONE", "INVITED", "JOINED", "LEFT", "REJECTED", "BUSY", "UNREACHABLE"};

        private State() {
        }

        public static String getName(int state) {
            return state >= 0 && state < NAMES.length ? NAMES[state] : "STATE-" + state;
        }
    }

    public int index;
    public int userId;
    public String name;
    public String firstName;
    public String lastName;
    public int state;
    public boolean isEmergency;
    public boolean listenOnly;

    public Participant() {
    }

    public Participant(Participant other) {
        if (other != null) {
            index = other.index;
            userId = other.userId;
            name = other.name;
            firstName = other.firstName;
            lastName = other.lastName;
            state = other.state;
            isEmergency = other.isEmergency;
            listenOnly = other.listenOnly;
        }
    }

    @Override
    public String toString() {
        return index + ":" + userId + ":" + name + ":" + State.getName(state);
    }
}
