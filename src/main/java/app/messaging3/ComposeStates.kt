package app.messaging3

import com.milalia.eptt.android.messaging.ComposeState

/** The compose field and attachments are cleared for the next message. */
object ResetComposeState : ComposeState("Reset Compose", null)

/** The first page of a conversation has been loaded. */
object InitialLoadState : ComposeState("Initial Load", null)

/** The message manager reported the message as sent. */
object SentState : ComposeState("Sent", null)

/** The empty-conversation banner is hidden. */
object HideBannerState : BannerState("Hide Banner")
