package notifications

import android.content.Context
import api.LinksApi
import com.dordenex.app.view.main.MainRouter
import com.dordenex.core.common.Logger
import push.PushHandlerProvider

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class NotificationsViewModel(
    private val logger: Logger,
    private val mainRouter: MainRouter,
    private val linksApi: LinksApi,
    private val pushHandlerProvider: PushHandlerProvider,
    private val context: Context
)
