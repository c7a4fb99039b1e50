package callapi;

/**
 * A call as the service's EmergencyCall holds it: the engine's CallInstance, which EmergencyCall
 * reads through a cast to that class.
 */
public interface CallEventSink {
}
