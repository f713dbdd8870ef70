/*
 * Invoking this function value opens the given string with the link actions' openUrl. The base
 * records the name goToTermsAndConditions and a String-to-void descriptor.
 */
package app.navigation7

import links.LinkActions
import links.LinkActionsImpl

class GoToTermsAndConditionsAdapter(
    linkActions: LinkActionsImpl
) : FunctionAdapter<LinkActions>(
    linkActions, LinkActions::class,
    "goToTermsAndConditions", "goToTermsAndConditions(Ljava/lang/String;)V"
),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        return receiver.openUrl(p1)
    }
}
