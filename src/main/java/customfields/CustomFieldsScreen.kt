/*
 * Renders the custom fields from the view model's LiveData. The toolbar model, two flags and the
 * field list are observed as Compose state, so any post recomposes the screen. Inside the app
 * theme, the toolbar wraps a padded column holding each field's title, its input and, for select
 * fields, its tappable values.
 */
package customfields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.cell.model.CustomFieldModel
import app.cell.model.CustomFieldSelectModel
import app.cell.model.ToolbarModel
import app.customfields2.CustomFieldsViewModel
import app.ui.TextInputField
import app.ui.toolbar
import theme.AppDimens
import theme.PassengerTheme

/** The business account's custom fields: the toolbar with its OK, one input per field, a select field's values under it. */
@Composable
fun CustomFieldsScreen(viewModel: CustomFieldsViewModel) {
    // Starts from an empty ToolbarModel so the bar draws before the first post.
    val toolbarModel by viewModel.screenState.observeAsState(ToolbarModel())
    // The states as the fragment and the fetch post them: updateState(2) while fetching, 0 once the fields are in
    val fetching by viewModel.errorState.observeAsState(false)
    val loaded by viewModel.idleState.observeAsState(false)
    // Empty until the fields are posted, so the column draws nothing meanwhile.
    val fields by viewModel.fieldItems.observeAsState(emptyList<CustomFieldModel>())
    PassengerTheme {
        // Error display is fixed off; idleState's flag goes to isLoading and errorState's to
        // loadingState.
        toolbar(
            errorState = false,
            isLoading = loaded,
            loadingState = fetching,
            toolbarModel = toolbarModel,
        ) {
            Column(Modifier.padding(AppDimens.sizeStandard)) {
                fields.forEach { field ->
                    val model = field.inputFieldModel
                    model.title?.let { Text(text = it, style = MaterialTheme.typography.caption) }
                    TextInputField(model, Modifier.fillMaxWidth())
                    // Tapping a value reports it through the same model's onValueChange, with the
                    // field's tag.
                    if (field is CustomFieldSelectModel) model.suggestions.forEach { value ->
                        Text(text = value, modifier = Modifier.fillMaxWidth().clickable { model.onValueChange(value, model.tag) })
                    }
                }
            }
        }
    }
}
