package app.ui.common

/**
 * A destination; its toString() is the tag of the fragment it opens.
 */
interface NavigationToken
