/*
 * Renders an optional outlined button from a LiveData model. The model's text becomes the label
 * and its onClick the click handler. The button spans the full width, with the default horizontal
 * padding.
 */
package app.payment6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.LiveData
import app.cell.model.PickupSearchItemButtonModel
import com.belronex.fleetcars.R

/** The sheet's search field as a button: its text, and its action on click. */
@Composable
fun showActionButton(model: LiveData<PickupSearchItemButtonModel?>) {
    // Observed as Compose state, so each newly posted model recomposes the button.
    val action by model.observeAsState()
    // A null model, including before any value is posted, draws nothing.
    action?.let {
        OutlinedButton(
            onClick = it.onClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.padding_default)),
        ) {
            Text(text = it.text)
        }
    }
}
