package onboarding.paymentmethod

internal class ItemIndexAction(
    private val items: List<*>
) : (Int) -> Any? {

    // Every item shares the default (null) content type.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
