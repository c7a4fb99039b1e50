/*
 * Mutable holder of a timestamp, a count and an untyped ArrayList.
 */
package app.messages;

import java.util.ArrayList;

public final class MessageBatch {
    public long timestamp;
    public int count;
    public ArrayList items;
}
