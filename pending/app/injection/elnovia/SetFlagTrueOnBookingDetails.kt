package app.injection.elnovia

import r0.MutableState

class SetFlagTrueOnBookingDetails(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = true
    }
}
