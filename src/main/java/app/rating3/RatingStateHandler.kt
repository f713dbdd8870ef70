/*
 * Rating bar callback that ignores the new model and only refreshes the submit button.
 */
package app.rating3

import app.cell.model.RatingBarModel

class RatingStateHandler(private val viewModel: RatingViewModel) : (RatingBarModel) -> Unit {

    override fun invoke(rating: RatingBarModel) {
        viewModel.updateSubmitButton()
    }

}
