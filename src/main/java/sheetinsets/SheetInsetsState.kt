package sheetinsets

/**
 * What a bottom sheet's insets listener works on: the sheet's behavior, whose paddings and margins
 * follow the insets, and whether the gesture insets set its bottom gesture inset too.
 */
class SheetInsetsState(@JvmField val behavior: Any, @JvmField val trackGestureInsets: Boolean)
