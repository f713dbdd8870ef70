/*
 * Holds composable lambdas for the payment-method screen. titleLambda is the title slot that
 * paymentMethodScaffold passes to OnboardingScreen. listLambda renders the scaffold with fixed
 * content, resolves its strings from resources during composition, and wires every click to an
 * object that does nothing.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.cell.model.PrimaryButtonModel
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import androidx.compose.ui.res.stringResource as getStringResource
import app.ui.components.Label

internal object PaymentMethodScreenComposables {

    val titleLambda: @Composable ColumnScope.() -> Unit = {
        Label(R.string.onboarding_payment_methods_screen_title)
    }

    val listLambda: @Composable () -> Unit = {
        paymentMethodScaffold(
            items = listOf(
                CellModel(
                    title = getStringResource(
                        id = R.string.google_pay,
                    ),
                    startIcon = IconModel(
                        resourceId = R.drawable.ic_google_pay,
                    ),
                    endIcon = IconModel(
                        resourceId = R.drawable.ic_chevron_right_small,
                    ),
                    onClick = GooglePayOnClick,
                ),
                CellModel(
                    title = getStringResource(
                        id = R.string.payment_method_card_label,
                    ),
                    startIcon = IconModel(
                        resourceId = R.drawable.ic_generic_card,
                    ),
                    endIcon = IconModel(
                        resourceId = R.drawable.ic_chevron_right_small,
                    ),
                    onClick = CardOnClick,
                ),
            ),
            skipButton = PrimaryButtonModel(
                title = getStringResource(
                    id = R.string.onboarding_payment_methods_skip_button,
                ),
                onClick = SkipOnClick,
            ),
            isLoading = false,
        )
    }
}
