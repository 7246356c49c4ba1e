/*
 * Unchecked exception that carries only the message it is given.
 */
package com.dordenex.app.common.utils.theme

class DressCodeNotRegisteredException( message: String) : RuntimeException(message)
