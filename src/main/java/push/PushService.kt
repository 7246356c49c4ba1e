/*
 * Holds its six constructor values (context, Gson, database, affiliate module, links API, private
 * data) and declares no other members.
 */
package push

import affiliate.AffiliateModule
import android.content.Context
import api.LinksApi
import com.google.gson.Gson
import datasource.PrivateDataSource
import org.affilate.database.AffilateDatabase

class PushService(
    private val context: Context,
    private val gson: Gson,
    private val database: AffilateDatabase,
    private val affiliateModule: AffiliateModule,
    private val linksApi: LinksApi,
    private val privateDataSource: PrivateDataSource
)
