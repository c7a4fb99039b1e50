package dpadimpl;

/** The Sonim XP3 Plus keypad, as the d-pad provider picks it for its platform. */
public final class SonimXp3pDpad extends KeypadDpad {
}
