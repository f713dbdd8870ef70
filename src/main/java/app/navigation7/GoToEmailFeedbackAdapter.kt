/*
 * Exposes a feedback-email action as a function value that takes a DomainEmail. Invoking it calls
 * the link actions' composeEmail with that email.
 */
package app.navigation7

import email.DomainEmail
import links.LinkActions
import links.LinkActionsImpl

class GoToEmailFeedbackAdapter(
    linkActions: LinkActionsImpl
) : FunctionAdapter<LinkActions>(
    linkActions, LinkActions::class,
    "goToEmailFeedback", "goToEmailFeedback(Lcom/belronex/core/domain/model/email/DomainEmail;)V"
),
    Function1<DomainEmail, Unit> {
    override fun invoke(p1: DomainEmail): Unit {
        return receiver.composeEmail(p1)
    }
}
