/*
 * Applies each compose view state to the fragment's views by switching on the state's subtype.
 * Depending on the state, it updates the input hint, the empty-conversation group, the image
 * attachments and keyboard, pull-to-load, or the new-message icon. Everything is read and written
 * through with(fragment), so it touches views directly and must run on the main thread.
 */
package com.milalia.eptt.android.fragment

import android.view.inputmethod.InputMethodManager
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.messaging.ComposeState
import com.milalia.eptt.jcommon.Debugger
import app.messaging3.ErrorComposeState
import app.messaging3.InitialLoadState
import app.messaging3.PrevLoadState
import app.messaging3.ResetComposeState
import app.messaging3.SendingState
import app.messaging3.SentState
import app.messaging3.ShowComposeState
import app.messaging3.ShowJump
import java.util.ArrayList
import android.view.View
import androidx.core.view.isVisible

internal class MessageComposeFragmentObserveMessageViewState1(private val fragment: MessageComposeFragment) :
    (ComposeState) -> Unit {
    override fun invoke(viewState: ComposeState) {
        // Logs at verbose level under the "MCF" tag, using the state's name, before any view is
        // changed.
        Debugger.v("MCF", "observeMessageViewState viewState=${viewState.name}")
        with(fragment) {
            when (viewState) {
                is SentState -> {
                    val defaultGroup = composeBinding.nameInput
                    val hintText = getString(R.string.compose_hint)
                    // After a send, the hint goes back to the normal compose text. The list then
                    // scrolls to index itemCount - 1, so 5 items scroll to position 4; an empty
                    // adapter skips the scroll.
                    defaultGroup.hint = hintText

                    // Scroll to the last message, if there is one
                    threadAdapter.itemCount.takeIf { it > 0 }?.let { messageList.smoothScrollToPosition(it - 1) }
                }
                is SendingState -> {
                    // A true sending flag shows the in-progress hint, and false shows the retry
                    // text.
                    val defaultHint: String = if (viewState.sending) {
                        getString(R.string.sending_hint)
                    } else {
                        getString(R.string.retry_sending_message)
                    }
                    composeBinding.nameInput.hint = defaultHint
                }
                is ErrorComposeState -> showToast(viewState.errorCode)
                is ShowComposeState -> {
                    // The isVisible setter hides with GONE when showEmptyMessage is false.
                    emptyConversationGroup.isVisible = viewState.showEmptyMessage

                    val hintText = getString(R.string.compose_hint)
                    composeBinding.nameInput.hint = hintText
                }
                is ResetComposeState -> {
                    // Drop all attached images
                    val adapter = imagesAdapter
                    // The list is replaced first, so the count callback reports 0 before the full
                    // notifyDataSetChanged redraws the attachment strip.
                    adapter.images = ArrayList()
                    adapter.onCountChanged.invoke(adapter.images.size)
                    adapter.notifyDataSetChanged()
                    pendingImageUri = null
                    messageInput.text = null
                    imageAttachmentView.isVisible = false

                    val editText = composeBinding.nameInput
                    // "input_method" is the system input method service name. Hiding by the edit
                    // text's window token closes the keyboard for that window, and flag 0 adds no
                    // extra hide conditions.
                    val inputMethodManager = editText.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                    hideImageAttachment()

                    // Dismisses the dialog registered under the "TAG_IMAGE_SIZE" tag as part of
                    // resetting the compose area.
                    dialogFactory.dismissDialog("TAG_IMAGE_SIZE")
                }
                is PrevLoadState -> setPullToLoadEnabled(viewState.hasMore)
                is InitialLoadState -> emptyConversationGroup.visibility = View.VISIBLE
                is ShowJump -> {
                    // The flag is set before calling toggleNewMessIcon.
                    hasNewMessages = true
                    toggleNewMessIcon()
                }
            }
        }
    }
}
