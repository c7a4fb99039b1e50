/*
 * Declares a single test for whether a given ESChatEvent is accepted.
 */
package app.events;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public interface EventFilter {
    boolean accepts(ESChatEvent event);
}
