package app.injection;

/**
 * Empty abstract type. ImagePickerInjector has a constructor that takes it (variant 17);
 * SwitchFragmentInjector casts null to it only to select that overload.
 */
public abstract class ImagePickerVariant17 {
}
