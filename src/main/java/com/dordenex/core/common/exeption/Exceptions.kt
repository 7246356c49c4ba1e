/*
 * Exception types for failed server responses; only ServerException carries a code and a message,
 * and the others carry neither.
 */
package com.dordenex.core.common.exeption

class ServerException(val code: Int, message: String) : Exception(message)

class BadDataResponseException : Exception()

class WrongDataException : Exception()

/** HTTP 400 from the partner server. */
class BadRequestException : Exception()
