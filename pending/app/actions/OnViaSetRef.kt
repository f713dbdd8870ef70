package app.actions

import app.prebooking.EditPrebookingViewModelImpl

internal class OnViaSetRef(private val receiver: EditPrebookingViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.onViaSet()
  }
}
