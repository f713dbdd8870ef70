/*
 * Invoking this function value opens the given string with the link actions' openBrowser. The base
 * records the name goToPrivacyPolicy and a String-to-void descriptor.
 */
package app.navigation7

import links.LinkActions
import links.LinkActionsImpl

class GoToPrivacyPolicyAdapter(
    linkActions: LinkActionsImpl
) : FunctionAdapter<LinkActions>(
    linkActions, LinkActions::class,
    "goToPrivacyPolicy", "goToPrivacyPolicy(Ljava/lang/String;)V"
),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        return receiver.openBrowser(p1)
    }
}
