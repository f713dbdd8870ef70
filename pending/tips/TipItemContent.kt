/*
 * Per-cell content that receives an index and builds a two-level node tree by hand, with
 * TipOptionsItemContent for items[index] on the inner level. The outer node uses a Modifier built
 * from AppDimens.itemSpacing and the policy from b0.o_2.a. The inner node uses the policy from
 * au.h_2.h and the bare companion.
 */
package tips

import androidx.compose.ui.Modifier
import app.booking.model.TipOptionsItemModel
import e1.Alignment
import kotlin.jvm.internal.Lambda
import r0.Composer
import r0.t2_2
import theme.AppDimens

// Grid cell content: a column holding a box with the tip option at the given index.
class TipItemContent(
    val items: List<TipOptionsItemModel>
) : Lambda<Unit>(4), Function4<d0.u_2, Int, Composer, Int, Unit> {
    override fun invoke(receiver: d0.u_2, index: Int, composer: Composer, flags: Int) {
        var flags = flags
        // If the caller leaves bits 0x70 clear, the index slot is filled here: 0x20 if
        // composer.h(index) is true, else 0x10.
        if (flags and 0x70 == 0) flags = flags or if (composer.h(index)) 0x20 else 0x10
        // Returns early only when (flags and 0x2d1) equals 0x90 and composer.s() is true. For
        // example, 0x90 qualifies, but 0x10 alone leaves 0x80 after the xor and never does.
        if (flags and 0x2d1 xor 0x90 == 0 && composer.s()) {
            composer.w()
            return
        }
        val companion = Modifier.a_2.b
        val modifier = androidx.compose.foundation.layout.f_2.g(
            companion,
            0f,
            AppDimens.itemSpacing,
            1
        )
        val alignment = Alignment.a_2.m
        composer.e(-483455358)
        val measurePolicy = b0.o_2.a(b0.d_2.c, alignment, composer)
        composer.e(-1323940314)
        val compositeKeyHash = composer.C()
        val localMap = composer.y()
        val factory = z1.e_2.a_2.b_5
        val measureBlocks = x1.r_2.b(modifier)
        // Both node levels require composer.u() to be an r0.d_2. Any other value runs b9.d_2.R()
        // and throws a NullPointerException before any node is set up.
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
        f4.a_2.K(composer, localMap, setLocalMap)
        val block = z1.e_2.a_2.i
        if (composer.m() || composer.f() != compositeKeyHash) {
            au.q_2.n(compositeKeyHash, composer, compositeKeyHash, block)
        }
        androidx.activity.h_2.g(
            0,
            measureBlocks,
            t2_2(composer),
            composer,
            2058660585
        )
        val m2 = au.h_2.h(composer, 733328855, Alignment.a_2.e, false, composer, -1323940314)
        val compositeKeyHash2 = composer.C()
        val localMap2 = composer.y()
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
        if (androidx.fragment.app.n_2.g(composer, m2, setMeasurePolicy, composer, localMap2, setLocalMap)
            || composer.f() != compositeKeyHash2
        ) {
            au.q_2.n(compositeKeyHash2, composer, compositeKeyHash2, block)
        }
        androidx.activity.h_2.g(
            0,
            measureBlocks2,
            t2_2(composer),
            composer,
            2058660585
        )
        // items[index] throws if index is outside the list. The modifier is null with defaults 1,
        // so TipOptionsItemContent falls back to its own.
        TipOptionsItemContent(null, items[index], composer, 0, 1)
        // These eight closing calls use the same F/G order as the two-level layout in
        // TipsPanelContent and must stay matched with the openings above.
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
