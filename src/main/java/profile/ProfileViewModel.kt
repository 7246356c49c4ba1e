package profile

import android.content.Context
import api.LinksApi
import auth.AuthRepository
import com.dordenex.core.common.Logger
import datasource.PrivateDataSource

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class ProfileViewModel(
    private val context: Context,
    private val logger: Logger,
    private val privateDataSource: PrivateDataSource,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi
)
