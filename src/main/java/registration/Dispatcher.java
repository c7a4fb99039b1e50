package registration;

/**
 * The registration protocol's listener (RegistrationProtocol.listener): the call manager's
 * CoreEventHandler, which its users reach through a cast to that class.
 */
public interface Dispatcher {
}
