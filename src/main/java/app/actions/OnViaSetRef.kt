/*
 * No-argument callback applying the imported top-level onViaSet to the held
 * EditPrebookingViewModelImpl.
 */
package app.actions

import app.prebooking.EditPrebookingViewModelImpl
import app.prebooking.onViaSet

class OnViaSetRef(private val receiver: EditPrebookingViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.onViaSet()
  }
}
