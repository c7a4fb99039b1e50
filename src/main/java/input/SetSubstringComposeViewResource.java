package input;

/**
 * The type of {@link app.injection.SwitchingProvider}'s kind 19 (AppHelperBase.largePool). Its only
 * use is that construction, so it declares no members.
 */
public final class SetSubstringComposeViewResource {
}
