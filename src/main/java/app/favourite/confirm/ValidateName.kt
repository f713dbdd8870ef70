package app.favourite.confirm

import app.validation3.Validator
import result.Outcome

/** [Validator.validate] under the name the confirm screen's name handler calls it by. */
internal fun Validator.validateName(name: String?): Outcome<String> = validate(name)
