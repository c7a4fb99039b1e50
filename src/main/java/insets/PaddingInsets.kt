package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui2.ViewPaddingState

/**
 * Hands the view's window insets to f each time they change, with the padding the view had before
 * any insets were applied, so f can add the insets to that padding. A view not yet attached asks
 * for its insets once it is.
 */
fun View.applyPaddingInsets(f: (View, WindowInsetsCompat, ViewPaddingState) -> Unit) {
    val initialPadding = ViewPaddingState(paddingLeft, paddingTop, paddingRight, paddingBottom, paddingStart, paddingEnd)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        f(v, insets, initialPadding)
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
