package reference

import api.LinksApi

class ReferenceRemoteDataSource(private val linksApi: LinksApi)
