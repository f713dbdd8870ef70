/*
 * Stand-in: `x4.NavArgs` is R8's name for androidx.navigation's NavArgs (the marker interface of the Safe Args
 * classes that `navArgs()` reads from a fragment's arguments), as app/favourite/EditFavouriteAddressFragmentArgs names it.
 */
package x4

typealias NavArgs = androidx.navigation.NavArgs
