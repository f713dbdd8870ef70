/*
 * Forwards the body parameters unchanged to PaymentMethodContent, giving OnboardingScreen a single
 * composable to host as its body.
 */
package onboarding.paymentmethod

import androidx.compose.runtime.Composable
import app.cell.model.PrimaryButtonModel
import cellmodel.CellModel

@Composable
internal fun ScreenBodyContent(
    skipButton: PrimaryButtonModel,
    items: List<CellModel>,
    isLoading: Boolean,
) {
    PaymentMethodContent(
        skipButton = skipButton,
        items = items,
        isLoading = isLoading,
    )
}
