/*
 * Empties the notes field, then rechecks whether saving is allowed.
 */
package app.caltarix

internal class NotesClearer(
    private val viewModel: CaltaRixViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setNotes("")
        viewModel.refreshSaveEnabled()
    }
}
