package com.milalia.eptt.jcommon.recording;

import java.util.Date;

/**
 * One recorded talk burst of a call. Its file is named
 * "&lt;call uuid&gt;-&lt;seconds&gt;-&lt;user id&gt;-&lt;global sequence start&gt;-&lt;frames&gt;.&lt;ext&gt;".
 */
public class RecordedTalkBurst {
    /** Extension of the recorder's talk burst files. */
    public static final String EXTENSION = "vr";

    public String uuid;
    /** Epoch seconds, and the same as a Date. */
    public long ts;
    public Date timestamp;
    public int userId;
    public int globalSequenceStart;
    public int totalFrames;
    public int index;
    /** Frame offset of this burst in the whole call. */
    public int callFrameStart;
    public byte[] key;
    public byte[] nonce;
    public String username;
    public String firstName;
    public String lastName;
    public boolean isOriginator;
    public boolean error;

    public String getFilename() {
        return uuid + "-" + ts + "-" + userId + "-" + globalSequenceStart + "-" + totalFrames + "." + EXTENSION;
    }
}
