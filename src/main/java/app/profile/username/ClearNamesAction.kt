/*
 * Clears the first-name field through the view model when invoked.
 */
package app.profile.username

class ClearNamesAction(private val viewModel: EditNamesViewModel): () -> Unit {
    override fun invoke(): Unit {
        viewModel.setFirstName("")
    }
}
