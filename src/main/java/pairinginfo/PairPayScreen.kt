package pairinginfo

import androidx.compose.runtime.Composable
import app.pairing.hilt.PairingInfoSelectionViewModel
import app.pairing.hilt.SearchDriverScreen

/** The pair-pay search screen that PairingInfoSelectionFragment shows. */
@Composable
fun showPairPayScreen(viewModel: PairingInfoSelectionViewModel) {
    SearchDriverScreen(viewModel)
}
