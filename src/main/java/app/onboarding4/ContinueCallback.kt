/*
 * Wraps a no-argument callback so that each invocation forwards to it.
 */
package app.onboarding4

class ContinueCallback(onContinue: () -> Unit) : () -> Unit {
  @JvmField
  val onContinue: () -> Unit
  init {
    this.onContinue = onContinue
  }

  override fun invoke() {
    this.onContinue()
  }
}
