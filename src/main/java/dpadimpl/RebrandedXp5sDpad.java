package dpadimpl;

/** The rebranded XP5s (Kenwood) keypad, as the d-pad provider picks it for its platform. */
public final class RebrandedXp5sDpad extends KeypadDpad {
}
