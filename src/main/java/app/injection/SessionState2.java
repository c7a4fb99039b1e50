package app.injection;

/**
 * Common base for the app's lifecycle states (Init, Background, Foreground) that BackgroundUseCase
 * publishes; it holds no state of its own.
 */
public abstract class SessionState2 {}
