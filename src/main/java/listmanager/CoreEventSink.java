package listmanager;

/**
 * The core's side of the list manager: the list manager's replies that concern calls (a name
 * lookup for call participants) reach the core through it; CoreListener is the core's sink.
 */
public interface CoreEventSink {
}
