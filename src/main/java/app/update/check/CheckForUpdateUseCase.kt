/*
 * Holds the application update repository; it defines no behaviour of its own.
 */
package app.update.check

import app.update.ApplicationUpdateRepository

class CheckForUpdateUseCase(
    val applicationUpdateRepository: ApplicationUpdateRepository,
)
