package feeds

/** A source of events that a FeedRelay passes on; TaggedDispatcher kind 15 holds one with its relay. */
interface EventFeed
