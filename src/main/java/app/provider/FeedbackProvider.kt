/*
 * Contract for building the email a user sends as feedback.
 */
package app.provider

import email.DomainEmail

interface FeedbackProvider {
    fun createFeedbackEmail(): DomainEmail
}
