package dpadimpl;

/** The Sonim XP3 keypad, as the d-pad provider picks it for its platform. */
public final class SonimXp3Dpad extends KeypadDpad {
}
