package format

import app.compat.AppHelpers
import java.util.Locale

/**
 * Capitalizes provided word with the root locale. It will uppercase
 * the first character only in words starting with a letter character that is
 * followed by another letter. Also it will lowercase the rest of the characters of the word.
 * Words of a single character are lowercased, other words are returned unchanged.
 *
 * Examples:
 * "hello" => "Hello"
 * "world" => "World"
 * "YES" => "Yes"
 * "éclair" => "Éclair"
 * "Зима" => "Зима"
 * "безсмыленный" => "Безсмыленный"
 */
class CapitalizeWordFunction(appData: AppHelpers) : (String) -> String {

    private val helper: AppHelpers = appData

    override fun invoke(word: String): String =
      if (word.length > 1) {
        val startsWithSingleLetter = word[0].isLetter() && !word[1].isLetter()
        val startsWithNonLetter = !word[0].isLetter()
        if (!startsWithSingleLetter && !startsWithNonLetter) {
          val uppercaseWord = word.substring(0, 1).uppercase(Locale.ROOT)
          val lowercaseWord = word.substring(1).lowercase(Locale.ROOT)
          uppercaseWord + lowercaseWord
        } else {
          word
        }
      }
      else {
        word.lowercase(Locale.ROOT)
      }
}
