/*
 * An empty class with no members and no constructor parameters.
 */
package app.language

class LanguageProvider
