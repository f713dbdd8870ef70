/*
 * Clears the last name by passing an empty string to EditNamesViewModel.setLastName.
 */
package username

import app.profile.username.EditNamesViewModel

class ClearLastNameAction(private val viewModel: EditNamesViewModel): () -> Unit {
    override fun invoke(): Unit {
        viewModel.setLastName("")
    }
}
