/*
 * Bundles every argument of one PairPayContent call so Compose can run it later as a function of a
 * Composer and an Int. The Int passed to invoke is ignored.
 */
package app.pairing.codevalidation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import fieldmodel.InlineErrorViewModel

internal class PairingCodeTextFieldWrapper(
    private val modifier: Modifier?,
    private val value: String,
    private val label: String?,
    private val placeholder: String?,
    private val style: InlineErrorViewModel?,
    private val enabled: Boolean,
    private val onValueChange: ((String) -> Unit)?,
    private val onImeAction: ((String) -> Unit)?,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int?, Unit> {

    /**
     * Forwards the stored values and the supplied composer unchanged, except for the two key
     * arguments below.
     */
    override fun invoke(
        composer: Composer?,
        p2: Int?,
    ) {
        PairPayContent(
            modifier = modifier,
            value = value,
            label = label,
            placeholder = placeholder,
            style = style,
            enabled = enabled,
            onValueChange = onValueChange,
            onImeAction = onImeAction,
            composer = composer,
            composeUniqueKey = updateChangedFlags(changed or 1),
            composeGroupKey = defaultFlags
        )
    }
}
