/*
 * Scrolls the fragment's scroll view back to its top-left corner when passed true. False leaves
 * the scroll position unchanged.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

internal class ScrollToTopHandler(
    private val fragment: PickupAddressFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.binding.scrollView.scrollTo(
                0,
                0
            )
        }
    }
}
