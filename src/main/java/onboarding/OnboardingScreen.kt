/*
 * Lays out an onboarding step as one full-screen column in the passenger surface colour. The title
 * slot sits above the content slot, with a medium gap between them.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belronex.fleetcars.R
import theme.LocalPassengerColors

/** The frame of an onboarding step: its title on top, its content below. */
@Composable
fun OnboardingScreen(
    titleContent: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The background comes before the padding, so the surface colour also fills the padded margin.
    // Swapping the two would leave that margin unpainted.
    Column(
        Modifier
            .fillMaxSize()
            .background(LocalPassengerColors.current.surface)
            .padding(dimensionResource(R.dimen.padding_default))
    ) {
        titleContent()
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_medium)))
        // Both slots run in this same ColumnScope, so their weight and alignment modifiers act
        // against this column.
        content()
    }
}
