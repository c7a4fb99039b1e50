package functional;

/**
 * A callback with no argument and no result; the consumer Dispatcher runs it for each value it
 * accepts.
 */
public interface Action {
	void run();
}
