/*
 * Creates two composable lambdas once, as object properties, so every use gets the same instance.
 * One shows the pair_pay_code_field_input string as Text; the other draws ic_pairing with no
 * content description.
 */
package app.pairing.codevalidation

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R

internal object PairingCodeComposableSingletons {

    internal val pairingCodeInputLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.pair_pay_code_field_input))
    }

    internal val pairingIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_pairing),
            contentDescription = null
        )
    }
}
