package permission.interceptor

import app.imageloading.ImageResult
import links.LinksStateProvider
import coil.request.a_2

interface PermissionInterceptor {

    suspend fun intercept(chain: Chain): ImageResult?

    interface Chain {

        val request: a_2

        val imageLoader: LinksStateProvider
    }
}
