package dpadimpl;

/** The Cat S22 keypad, as the d-pad provider picks it for its platform. */
public final class CatS22Dpad extends KeypadDpad {
}
