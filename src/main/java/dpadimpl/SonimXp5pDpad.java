package dpadimpl;

/** The Sonim XP5 Plus keypad, as the d-pad provider picks it for its platform. */
public final class SonimXp5pDpad extends KeypadDpad {
}
