/*
 * Single-method callback that accepts one list entry per call.
 */
package app.state;

import com.milalia.eptt.core.common.List;

public interface EntryConsumer {
    void consumeEntry(List.Entry entry);
}
