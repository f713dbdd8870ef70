package app.injection.elnovia

import r0.MutableState

class SetFlagTrueOnBookingSummary(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = true
    }
}
