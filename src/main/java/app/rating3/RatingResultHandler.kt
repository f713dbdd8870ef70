/*
 * Boolean callback that ignores its value and only refreshes the submit button.
 */
package app.rating3

class RatingResultHandler(private val viewModel: RatingViewModel) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        viewModel.updateSubmitButton()
    }

}
