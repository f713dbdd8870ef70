package app.booking.paymentmethods

class ItemLookupAction(
    private val items: List<PaymentMethodItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items have no content type
        items[index]
        return null
    }

}
