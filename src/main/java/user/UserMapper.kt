/*
 * Converts the data layer's User into DomainUser, filling the absent text fields with empty
 * strings.
 */
package user

import app.user3.DomainUser
import com.belronex.core.data.model.user.User
import java.util.Locale

/** Maps the server's user to the app's [DomainUser]. */
object UserMapper {
    /**
     * A null id, name, email or phone becomes an empty string. A null or blank language code gives
     * a null locale, while "en-GB" gives the BCP 47 locale en_GB.
     */
    fun toDomainUser(user: User): DomainUser = DomainUser(
        id = user.userId.orEmpty(),
        firstName = user.firstName.orEmpty(),
        lastName = user.lastName.orEmpty(),
        email = user.email.orEmpty(),
        phone = user.phoneNumber.orEmpty(),
        analyticsId = user.analyticsId,
        emailVerified = user.isEmailVerified,
        locale = user.languageCode?.takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it) },
    )
}
