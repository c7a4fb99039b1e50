package padding

/** A view's padding by start/end rather than left/right: Material's ViewUtils.RelativePadding. */
typealias RelativePadding = com.google.android.material.internal.ViewUtils.RelativePadding
