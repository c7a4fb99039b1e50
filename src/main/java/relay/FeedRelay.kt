package relay

import feeds.EventFeed

/** Passes a feed's events on to its owner; kind says which relay it is (5 for a TaggedDispatcher's). */
class FeedRelay(@JvmField val owner: Any, @JvmField val kind: Int, @JvmField val feed: EventFeed)
