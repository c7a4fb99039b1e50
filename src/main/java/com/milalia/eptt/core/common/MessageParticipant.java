package com.milalia.eptt.core.common;

/** Sender or receiver of a message. */
public class MessageParticipant {
    public int uid;
    public String username;
    public String first;
    public String last;
    public String customer;
}
