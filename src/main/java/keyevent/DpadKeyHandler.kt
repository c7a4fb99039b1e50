package keyevent

/**
 * The handler the D-pad device hands the keys it does not handle itself: the navigation event
 * handler sets itself there when it sets up the keypad activity's UI.
 */
interface DpadKeyHandler
