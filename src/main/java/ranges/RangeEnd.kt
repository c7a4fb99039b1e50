package ranges

/** One end of a range; TaggedDispatcher kind 5 holds the first and the second end. */
interface RangeEnd
