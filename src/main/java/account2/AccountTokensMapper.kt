/*
 * Contract for turning domain tokens into an account Result.
 */
package account2

import app.auth2.DomainTokens
import result.Result

interface AccountTokensMapper {
    fun toAccount(tokens: DomainTokens): Result
}
