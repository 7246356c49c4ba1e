package com.dordenex.core.common.exeption

import java.io.IOException

class ServerException(val code: Int, message: String) : Exception(message)

class BadDataResponseException : Exception()

class WrongDataException : Exception()

/**
 * HTTP 400 from the partner server; an IOException so that OkHttp hands it to the caller.
 */
class BadRequestException : IOException()
