package dpadimpl;

/** The Sonim XP5s sold as product xp5815 keypad, as the d-pad provider picks it for its platform. */
public final class SonimXp5815Dpad extends KeypadDpad {
}
