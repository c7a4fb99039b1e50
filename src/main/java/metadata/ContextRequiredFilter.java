package metadata;

/**
 * The type of {@link app.injection.SwitchingProvider}'s kind 1 (GoogleMapUtils.SECOND_FACTORY). Its
 * only use is that construction, so it declares no members.
 */
public final class ContextRequiredFilter {
}
