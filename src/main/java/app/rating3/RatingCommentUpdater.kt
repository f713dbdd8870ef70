/*
 * Comment callback that copies the new text into commentState and refreshes the submit button; the
 * second argument is ignored.
 */
package app.rating3

class RatingCommentUpdater(private val viewModel: RatingViewModel) : (String, Any?) -> Unit {

    override fun invoke(comment: String, interactionRefs: Any?) {
        viewModel.commentState.value = viewModel.commentState.value.copy(value = comment)
        viewModel.updateSubmitButton()
    }
}
