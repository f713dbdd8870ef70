/*
 * Passes the option's id to its selection listener, if one is set.
 */
package app.rating3

import app.cell.model.RatingFeedbackModel

internal class ValueCallbackAction(private val state: RatingFeedbackModel) : () -> Unit {

    override fun invoke() {
        state.onRatingOptionSelected?.invoke(state.id)
    }
}
