/*
 * Body that tipsPanel hands to toolbar. It builds an outer node with
 * AppDimens.screenHorizontalPadding, nests a node with the bare companion, and emits subtitleText,
 * tipGrid and PrimaryButton in that order. changedFlags is the changed value of tipsPanel and
 * feeds only the button flags. The changed argument of invoke drives only the early-return test.
 */
package tips

import androidx.compose.ui.Modifier
import app.booking.model.TipOptionsItemModel
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import cellmodel.HeaderCellModel
import com.belronex.fleetcars.R
import e1.Alignment
import kotlin.jvm.internal.Lambda
import r0.Composer
import r0.t2_2
import theme.AppDimens

// Panel body: subtitle, tip grid and the footer button.
class TipsPanelContent(
    val tips: List<TipOptionsItemModel>,
    val state: PrimaryButtonModel,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The test is (changed and 0xb) == 2. A changed value of 2 can return early when
        // composer.s() is true, while 3 or 4 always lay out the panel.
        if (changed and 0xb == 2 && composer.s()) {
            composer.w()
        } else {
            val companion = Modifier.a_2.b
            val paddingModifier = androidx.compose.foundation.layout.f_2.g(
                companion,
                AppDimens.screenHorizontalPadding,
                0f,
                2)
            composer.e(-483455358)
            val arrangement = b0.d_2.c
            val alignment = Alignment.a_2.l
            val measurePolicy = b0.o_2.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val currentCompositeKeyHash = composer.C()
            val currentCompositionLocalScope = composer.y()
            val factory = z1.e_2.a_2.b_5
            val measureBlocks = x1.r_2.b(paddingModifier)
            // The node is built only when composer.u() is an r0.d_2. Otherwise b9.d_2.R() runs and
            // a NullPointerException is thrown, and the inner node repeats this guard.
            if (composer.u() !is r0.d_2) {
                b9.d_2.R()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = z1.e_2.a_2.f_4
            f4.a_2.K(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = z1.e_2.a_2.e_4
            f4.a_2.K(composer, currentCompositionLocalScope, setLocalMap)
            val setCompositeKeyHash = z1.e_2.a_2.i
            // The hash is written through setCompositeKeyHash when m() is true or when f() no
            // longer equals the value read from C().
            if (composer.m() || composer.f() != currentCompositeKeyHash) {
                au.q_2.n(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            measureBlocks.j(t2_2(composer), composer, 0)
            composer.e(2058660585)
            composer.e(-483455358)
            val measurePolicy2 = b0.o_2.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val currentCompositeKeyHash2 = composer.C()
            val currentCompositionLocalScope2 = composer.y()
            val measureBlocks2 = x1.r_2.b(companion)
            if (composer.u() !is r0.d_2) {
                b9.d_2.R()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.A()
            }
            // For the inner node, n_2.g receives both setters and their values. Its Boolean
            // result, or a hash mismatch, triggers the hash write.
            if (androidx.fragment.app.n_2.g(composer, measurePolicy2, setMeasurePolicy, composer,
                    currentCompositionLocalScope2, setLocalMap)
                || composer.f() != currentCompositeKeyHash2
            ) {
                au.q_2.n(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            measureBlocks2.j(t2_2(composer), composer, 0)
            composer.e(2058660585)
            subtitleText(HeaderCellModel(bc.d_2.x(R.string.tips_screen_subtitle, composer), null), composer, 0)
            // Passing defaults 0 keeps the weighted modifier. Changed 64 reaches the grid call as
            // (64 shl 3) and 0x70, which is 0x200 and 0x70, so 0.
            tipGrid(
                64, 0,
                composer,
                androidx.appcompat.widget.d_2.q(companion, 1f),
                tips)
            // Button flags are ((changedFlags shr 12) and 0x70) or 6. The 0x8000 from
            // SetDefaultTipScreen gives 8 and 0x70 = 0, so 6. A value of 0x20000 would give 0x26.
            PrimaryButton(
                androidx.compose.foundation.layout.f_2.i(
                    androidx.compose.foundation.layout.g_2.g(companion),
                    0f,
                    0f,
                    0f,
                    AppDimens.buttonBottomPadding,
                    7),
                state,
                null,
                null,
                false,
                false,
                composer,
                changedFlags shr 12 and 0x70 or 6,
                60)
            // The closing calls must mirror the two nested openings in count and F/G order.
            composer.F()
            composer.G()
            composer.F()
            composer.F()
            composer.F()
            composer.G()
            composer.F()
            composer.F()
        }
    }
}
