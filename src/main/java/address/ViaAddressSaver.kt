package address

/** Saves a stop of the placed booking being edited (the prebooking's stop search takes it under this name). */
typealias ViaAddressSaver = PlacedViaAddressSaver
