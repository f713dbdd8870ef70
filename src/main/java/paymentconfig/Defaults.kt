/*
 * Exposes INITIAL_VALUE, computed once when the companion initializes, as zero.
 */
package paymentconfig

internal interface Defaults {

  companion object {
    val INITIAL_VALUE = initialValue()

    private fun initialValue() = 0
  }
}
