/*
 * Stores typed notes, which are saved as the terminal, and rechecks whether saving is allowed.
 */
package app.caltarix

internal class NotesSetter(
    private val viewModel: CaltaRixViewModel
) : (String, Any?) -> Unit {
    override fun invoke(value: String, extra: Any?) {
        viewModel.setNotes(value)
        viewModel.refreshSaveEnabled()
    }
}
