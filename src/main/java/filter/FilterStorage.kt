/*
 * A class with no members, state or behaviour.
 */
package filter

class FilterStorage
