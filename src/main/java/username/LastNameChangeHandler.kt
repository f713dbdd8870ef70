/*
 * Passes each edited last name to EditNamesViewModel.setLastName and ignores the second argument.
 */
package username

import app.profile.username.EditNamesViewModel

class LastNameChangeHandler(private val viewModel: EditNamesViewModel): (String, Any?) -> Unit {
    override fun invoke(value: String, ignored: Any?): Unit {
        viewModel.setLastName(value)
    }
}
