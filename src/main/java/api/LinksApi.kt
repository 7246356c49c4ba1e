package api

import kotlin.reflect.KClass

/**
 * Creates the partner server's Retrofit services.
 */
interface LinksApi {
    fun <T : Any> create(service: KClass<T>): T
}
