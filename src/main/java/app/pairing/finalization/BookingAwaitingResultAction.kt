package app.pairing.finalization

/** Posted when the paired booking's request has an answer, confirmed or awaiting the card's authorization. */
object BookingAwaitingResultAction
