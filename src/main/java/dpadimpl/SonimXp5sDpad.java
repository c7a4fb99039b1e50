package dpadimpl;

/** The Sonim XP5s keypad, as the d-pad provider picks it for its platform. */
public final class SonimXp5sDpad extends KeypadDpad {
}
