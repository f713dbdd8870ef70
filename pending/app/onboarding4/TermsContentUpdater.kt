/*
 * Holds the four TermsContent arguments and a changed bitmask, and when invoked with a Composer
 * calls TermsContent again with those stored values, so the content can be redrawn without its
 * caller.
 */
package app.onboarding4

import r0.Composer

class TermsContentUpdater(
  checked: Boolean,
  onTermsClick: () -> Unit,
  onPrivacyClick: () -> Unit,
  onContinue: () -> Unit,
  changed: Int
) : (Composer, Int) -> Unit {
  @JvmField
  val checked: Boolean
  @JvmField
  val onTermsClick: () -> Unit
  @JvmField
  val onPrivacyClick: () -> Unit
  @JvmField
  val onContinue: () -> Unit
  @JvmField
  val changed: Int
  init {
    this.checked = checked
    this.onTermsClick = onTermsClick
    this.onPrivacyClick = onPrivacyClick
    this.onContinue = onContinue
    this.changed = changed
  }

  override fun invoke(composer: Composer, flags: Int) {
    // The mask passed on is the stored one with bit 0 forced on before a2.z0_2.z is applied, e.g.
    // a stored changed of 4 gives 5.
    TermsContent(this.checked, this.onTermsClick, this.onPrivacyClick, this.onContinue, composer, a2.z0_2.z(this.changed or 1))
  }
}
