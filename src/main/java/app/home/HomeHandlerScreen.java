package app.home;

import app.injection.ComponentBase;

/**
 * A handler screen of another build that the injector maps key on. It declares no members.
 */
public abstract class HomeHandlerScreen extends ComponentBase {
}
