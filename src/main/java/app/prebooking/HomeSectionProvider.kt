package app.prebooking

/** What the flight form calls once the flight is saved (PrebookingScreenViewModel's name; e.g. [FlightInfoUpdatedRef]). */
typealias HomeSectionProvider = () -> Unit
