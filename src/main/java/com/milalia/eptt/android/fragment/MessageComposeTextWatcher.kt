package com.milalia.eptt.android.fragment

import android.text.Editable
import android.text.TextWatcher
import com.renvetro.eptt.android.R

/**
 * Watches the compose text. Typed text arms the send button as attached images do
 * (ImageCountHandler): pendingLoad holds whether there is text, pendingRefresh whether there are
 * images, and either one shows the focused send icon.
 */
internal class MessageComposeTextWatcher(private val fragment: MessageComposeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val hasText = !s.isNullOrEmpty()
        fragment.pendingLoad = hasText
        fragment.composeBinding.iconTwo.setImageResource(
            if (hasText || fragment.pendingRefresh) R.drawable.email_support_send_focused else R.drawable.email_support_send_on,
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
