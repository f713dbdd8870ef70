/*
 * Holds an optional token and its optional expiration timestamp with value semantics: equals
 * compares both fields, and hashCode combines them as 31 * tokenHash + timestampHash, using 0 for
 * either null.
 */
package auth.token

class SdkTokenModel(val token: String?, val expirationTimestamp: Long?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkTokenModel) return false

        if (token != other.token) return false
        if (expirationTimestamp != other.expirationTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token?.hashCode() ?: 0
        result = 31 * result + (expirationTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DomainRaltaRaTokenModel(token=$token, expirationTimestamp=$expirationTimestamp)"
    }
}
