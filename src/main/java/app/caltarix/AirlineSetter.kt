/*
 * Stores a typed airline value, ignores the second argument, and rechecks saving.
 */
package app.caltarix

internal class AirlineSetter(
    private val viewModel: CaltaRixViewModel
) : (String, Any?) -> Unit {
    override fun invoke(value: String, extra: Any?) {
        viewModel.setAirline(value)
        viewModel.refreshSaveEnabled()
    }
}
