/*
 * Payment methods of type T, and which one is selected, if any.
 */
package domain.payment

data class Route2<T>(
    val selected: T?,
    val paymentMethodsList: List<T>,
)
