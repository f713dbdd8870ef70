/*
 * Builds a new MutableState from the current page number; later changes to pageNumber do not reach
 * it.
 */
package app.history.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.m0_2

internal class PageNumberLabel(private val pageNumber: m0_2<Int>) : () -> MutableState<Int?> {
    override fun invoke(): MutableState<Int?> {
        return mutableStateOf(pageNumber.value)
    }
}
