/*
 * Error that carries an email and an account status, reported under a fixed string key.
 */
package app.link.error

import hv.a_2
import ku.h_2

data class AlreadyLoggedInLinkException(
    val email: String?,
    val accountStatus: a_2,
) : h_2() {
    override fun a() = "alreadyLoggedIntoLinkError"
}
