/*
 * Passes each new first-name value to the view model and ignores the second argument.
 */
package app.profile.username

class FirstNameChangeHandler(private val viewModel: EditNamesViewModel): (String, Any?) -> Unit {
    override fun invoke(value: String, ignored: Any?): Unit {
        viewModel.setFirstName(value)
    }
}
