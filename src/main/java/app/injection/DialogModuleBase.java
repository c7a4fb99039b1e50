package app.injection;

/**
 * Declares no members: its type only selects DialogInjector's mode through the constructor it
 * names.
 */
public abstract class DialogModuleBase {
}
