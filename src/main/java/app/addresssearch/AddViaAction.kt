/*
 * Adds a blank via field to the address form. It first replaces the toolbar action with an OK
 * button that is enabled only when the selection is complete, then refreshes the field states, and
 * then appends an empty entry with a random id and no resolved address.
 */
package app.addresssearch

import app.ui.decor.getAppString
import cellmodel.ActionableTextModel
import com.belronex.fleetcars.R
import java.util.UUID

class AddViaAction(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.menuState.value = viewModel.menuState.value?.copy(
            toolbarAction = ActionableTextModel(
                text = viewModel.getAppString(R.string.generic_menu_ok),
                onClick = ToolbarActionLauncher(viewModel),
                enabled = viewModel.isSelectionComplete()
            ),
        )

        viewModel.refreshFieldStates()

        // The cap counts the fields already shown. With two shown, a third is added; with three
        // shown, only the toolbar and field states change.
        if (viewModel.suggestionItems.value.size < 3) {
            viewModel.selectedAddresses.add(
                Pair(
                    first = viewModel.buildInputState(
                        id = UUID.randomUUID().toString(),
                        description = ""
                    ),
                    second = null
                ),
            )
            // The shown fields are rebuilt from selectedAddresses, so both lists keep the same
            // order.
            viewModel.suggestionItems.value =
                viewModel.selectedAddresses.map { it.first }
        }

    }
}
