/*
 * Preview body that builds a ToolbarModel and renders it through Toolbars.DismissibleToolbar with
 * an empty callback. The model has the title "Title", no subtitle, a left-arrow start icon and an
 * enabled "test" end text, all with empty actions. On the skip path it only calls w().
 */
package app.ui

import com.belronex.fleetcars.R
import app.cell.model.ToolbarModel
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import kotlin.jvm.internal.Lambda
import r0.Composer

object DeleteActionPreview : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // (changed and 0x0B) is tested first. For changed = 0 it is 0, which differs from 2, so
        // the toolbar is built without consulting s().
        if (changed and 0x0B != 2 || !composer.s()) {
            val toolbarArgs =
                ToolbarModel(
                    title = "Title",
                    subtitle = null,
                    start =
                        IconModel(
                            resourceId = R.drawable.ic_arrow_left,
                            action = {},
                        ),
                    end =
                        ActionableTextModel(
                            text = "test",
                            action = {},
                            isEnabled = true,
                        ),
                )
            Toolbars.DismissibleToolbar(toolbarArgs, {}, composer, 0x30)
        } else {
            composer.w()
        }
    }
}
