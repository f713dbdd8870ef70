/*
 * On each text change, stores the text in the search query state, then forwards it with the
 * model's tag to onValueChange.
 */
package app.coupons

import androidx.compose.runtime.MutableState
import app.cell.model.InputFieldModel

internal class SearchTextLambda(
    val viewModel: InputFieldModel,
    val searchQuery: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        searchQuery.value = text
        viewModel.onValueChange(text, viewModel.tag)
    }
}
