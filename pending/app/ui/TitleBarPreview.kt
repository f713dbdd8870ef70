/*
 * Preview body that renders a full ToolbarModel through Toolbars.Toolbar with 0.0f and flags 0 and
 * 2. The model has the title "title", the subtitle "subtitle", a left-arrow start icon acting
 * through NoOpAction and an enabled "Save" end text with an empty action. When (changed and 0x0B)
 * equals 2 and s() is true, it only calls w().
 */
package app.ui

import com.belronex.fleetcars.R
import app.cell.model.ToolbarModel
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import kotlin.jvm.internal.Lambda
import r0.Composer

object TitleBarPreview : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0x0B != 2 || !composer.s()) {
            val toolbarArgs =
                ToolbarModel(
                    title = "title",
                    subtitle = "subtitle",
                    start =
                        IconModel(
                            resourceId = R.drawable.ic_arrow_left,
                            action = NoOpAction,
                        ),
                    end =
                        ActionableTextModel(
                            text = "Save",
                            action = {},
                            isEnabled = true,
                        ),
                )
            Toolbars.Toolbar(toolbarArgs, 0.0f, composer, 0, 2)
        } else {
            composer.w()
        }
    }
}
