/*
 * A value object: two templates are equal when their ids match and their texts match, and two null
 * texts count as matching.
 */
package com.milalia.eptt.core.common;

/** A canned message text that a group offers. */
public class MessageTemplate {
    public int id;
    public String text;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageTemplate)) {
            return false;
        }
        MessageTemplate t = (MessageTemplate) o;
        return id == t.id && (text == null ? t.text == null : text.equals(t.text));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal templates hash alike; a null
        // text adds 0.
        return id * 31 + (text != null ? text.hashCode() : 0);
    }
}
