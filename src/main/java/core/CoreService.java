package core;

/**
 * The type {@link app.injection.SwitchingProvider} yields for an id outside its cases. Its only use
 * is that construction, so it declares no members of its own.
 */
public final class CoreService extends BaseService {
}
