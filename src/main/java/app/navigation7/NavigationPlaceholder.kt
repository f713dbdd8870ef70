/*
 * Declares NavigationPlaceholder, an empty class with no members and a no-argument constructor.
 */
package app.navigation7

class NavigationPlaceholder
