package screenstate

import com.milalia.eptt.android.navigation.ESChatScreen

/**
 * A screen asked for while the activity could not show it (a notification's message list, for
 * instance): pending until the navigation resumes it on the next resume.
 */
data class Screen(@JvmField val pending: Boolean, @JvmField val screen: ESChatScreen?)
