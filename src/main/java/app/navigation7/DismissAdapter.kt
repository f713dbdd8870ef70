/*
 * Wraps the link actions' dismiss as a no-argument function value returning Unit, matching the
 * descriptor dismiss()V.
 */
package app.navigation7

import links.LinkActions
import links.LinkActionsImpl

class DismissAdapter(
    linkActions: LinkActionsImpl
) : FunctionAdapter<LinkActions>(
    linkActions, LinkActions::class,
    "dismiss", "dismiss()V"
),
    Function0<Unit> {
    override fun invoke() {
        return receiver.dismiss()
    }
}
