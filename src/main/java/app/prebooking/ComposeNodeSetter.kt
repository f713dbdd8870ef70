package app.prebooking

/** The flight form's completeness check, as the prebooking's flight view model names it. */
typealias ComposeNodeSetter = app.flight.FlightNumberValidator
