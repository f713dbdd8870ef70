/*
 * Validates name text as it changes. A success outcome stores the name and enables the toolbar
 * save action. An error outcome keeps the text in the field with a formatted error and disables
 * save.
 */
package app.favourites.edit

import app.ui.decor.getFormattedString
import com.belronex.fleetcars.R
import result.Outcome

class ValidateNameAction(private val viewModel: EditFavouriteViewModel) : Function2<String?, Any?, Unit> {
    override operator fun invoke(text: String?, ref: Any?) {
        val validator = viewModel.nameValidator.validate(text)
        viewModel.uiState.let {
            if (validator is Outcome.SuccessOutcome) {
                viewModel.updateName(text)
                it.postValue(it.value?.copy(toolbarAction = viewModel.createSaveButton(true)))
            } else if (validator is Outcome.ErrorOutcome) {
                // Sets the field directly instead of calling updateName, so invalid text never
                // reaches favourite.
                viewModel.formState.value = viewModel.formState.value.copy(
                    value = text,
                    errorText = viewModel.getFormattedString(R.string.favourite_detail_screen_name_error, "30")
                )

                it.postValue(it.value?.copy(toolbarAction = viewModel.createSaveButton(false)))
            }
        }
    }
}
