package scheduling

/** The shared background pool under the second type name the app's classes hold it by. */
open class DefaultDispatcher : DefaultScheduler()
