/*
 * Applies the app theme around the card list and feeds it the view model's cardsLiveData.
 */
package app.cardactions

import androidx.compose.runtime.Composable
import theme.PassengerTheme

@Composable
fun CardActionsScreen(
    viewModel: CardActionsViewModel,
) {
    PassengerTheme {
        CardListLiveDataScreen(
            viewModel.cardsLiveData,
        )
    }
}
