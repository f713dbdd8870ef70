/*
 * Wraps TimeField as a (Composer, Int) lambda, passing the stored text and click handler, with the
 * stored flags or-ed with 1 and run through AppHelpers.mixBits.
 */
package app.ui.prebook2

import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData
import app.compat.AppHelpers

class DateSelectorComposable(private val text: LiveData<String>, private val onClick: () -> Unit, private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
    TimeField(text, onClick, composer, AppHelpers.mixBits(changedFlags or 1),)
}
}
