package app.prebooking

/**
 * What the stop search calls ([app.actions.OnViaSetRef]) once the chosen address is saved on the booking being edited: the
 * stops' error texts go, and the edit screen reads the booking again (rows, vehicle, fare priced anew), as after a pickup or
 * destination change ([EditPrebookingRefreshRef]).
 */
fun EditPrebookingViewModel.onViaSet() {
    viaNames.clear()
    EditPrebookingRefreshRef(this)()
}
