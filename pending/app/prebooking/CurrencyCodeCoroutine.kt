/*
 * Loads the configured currency code and stores it on the view model.
 */
package app.prebooking

class CurrencyCodeCoroutine(private val viewModel: EditPrebookingViewModel) {
	suspend fun invoke() {
		viewModel.currencyCode = viewModel.configurationRepository.getCurrencyCode()
	}
}
