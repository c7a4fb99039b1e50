package errors

/**
 * An error the keypad activity shows (showError): a group presence failure with its message, or
 * a core error code. The D-pad event handler and the view model's invalid selections produce them.
 */
abstract class UiError
