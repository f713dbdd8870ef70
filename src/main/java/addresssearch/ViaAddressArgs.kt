package addresssearch

/** The stop search's argument (the stop's id, "id") under the name the history edit's stop search reads it by. */
typealias ViaAddressArgs = HistoryListProvider
