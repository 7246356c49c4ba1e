package app.di.providers

import api.LinksApi

/**
 * The partner server half of AuthRepository.
 */
class LinksComponent(private val linksApi: LinksApi)
