package conversation

import android.net.Uri

/** An image to go as its own message into the conversation (context) cid. */
data class Msg2Cid(val image: Uri, val cid: Long)
