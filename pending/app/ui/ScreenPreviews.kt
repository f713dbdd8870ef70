/*
 * Wraps EmptyComposable as toolbarComposable; init also wraps the three preview lambdas, each with
 * its own key.
 */
package app.ui

object ScreenPreviews {
    @JvmField
    val toolbarComposable: z0.a_2 = z0.a_2(-1625981971, EmptyComposable, false)

    init {
        z0.a_2(1025216398, ToolbarContentPreview, false)
        z0.a_2(224279869, TitleBarPreview, false)
        z0.a_2(-2076092395, DeleteActionPreview, false)
    }
}
