package app.actions

/** What the history edit's pickup search calls once the pickup is saved on the booking: the edit screen reads it again. */
class OnPickupAddressSetRef(private val refresh: () -> Unit) : () -> Unit {
    override fun invoke() = refresh()
}
