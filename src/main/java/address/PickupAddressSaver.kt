package address

/** Saves the pickup of the placed booking being edited (the prebooking's pickup search takes it under this name). */
typealias PickupAddressSaver = PlacedPickupAddressSaver
