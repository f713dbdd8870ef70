/*
 * Wraps a TokenDataSource, which callers reach through a public property.
 */
package app.auth

import app.consumer.token.TokenDataSource

class TokenRepositoryImpl(
    val tokenDataSource: TokenDataSource,
)
