/*
 * Wraps a nullable Int and returns it unchanged at each invocation.
 */
package paymentconfig

internal class ValueProvider(private val value: Int?) :
  () -> Int? {
  override fun invoke() =
    value
}
