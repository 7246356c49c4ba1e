/*
 * Wraps the PushService passed at construction; declares no members of its own.
 */
package push

class PushHandlerProvider(private val pushService: PushService)
