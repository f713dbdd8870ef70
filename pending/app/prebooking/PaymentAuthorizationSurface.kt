/*
 * A composable lambda that draws the payment authorization bottom bar. It calls a7_2.a with a
 * modifier padded by AppDimens.surfacePadding and with BottomBarContent, built from the screen
 * state, as its content.
 */
package app.prebooking

import m0.a7_2
import r0.Composer
import theme.AppDimens

internal class PaymentAuthorizationSurface(
    private val state: SytaTraAuthorizationScreenState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 0xb equal 2 and composer.s() returns true,
        // composer.w() is called instead of emitting the content.
        if ((changed and 0xb) != 2 || !composer.s()) {
            a7_2.a(
                androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.c, AppDimens.surfacePadding),
                null,
                0L,
                0L,
                null,
                0f,
                z0.b_2.b(composer, -12115097, BottomBarContent(state)),
                composer,
                0x180006,
                0x3e,
            )
        } else composer.w()
    }
}
