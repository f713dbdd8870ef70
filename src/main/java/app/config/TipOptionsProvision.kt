package app.config

/**
 * Supplies the tip choices 10, 15 and 20 whatever module is passed.
 */
object TipOptionsProvision {
    @JvmStatic
    fun create(module: BookingModule): List<Int> = listOf(10, 15, 20)
}
