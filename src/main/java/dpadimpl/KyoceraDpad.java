package dpadimpl;

/** The Kyocera E4831 keypad, as the d-pad provider picks it for its platform. */
public final class KyoceraDpad extends KeypadDpad {
}
