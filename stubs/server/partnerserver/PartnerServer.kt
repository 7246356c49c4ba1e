// Stand-in for the partner server, which cannot be had here: a small HTTP server on 127.0.0.1,
// started in-process by AppLauncher and the tests. Its data is stubs/server/seed.json; every
// answer is computed from that data and the request, in the envelope the app reads
// ({"code":200,"result":...}, another code for a refusal). Tokens are issued at sign-in and
// required in Authorization; a request without a known one is answered with HTTP 401.
package partnerserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PartnerServer(seedFile: File = File("stubs/server/seed.json")) : AutoCloseable {

    internal class Partner(val id: Int, val login: String, var password: String, var twoFactor: Boolean, val quickSignIn: Boolean, var authenticatorSecret: String? = null, var countryId: Int = 0, var languageId: Int = 0, var flag: Boolean = false)
    private class Seed(val partners: List<Partner>, val registration: RegistrationSeed, val listings: Listings, val statistics: List<StatisticsRow>, val strings: Map<String, Map<String, String>>, val release: Release, val links: LinksSeed, val promoCodes: Map<String, List<PromoEntry>>, val payments: Map<String, List<Payment>>, val players: List<PlayerEntry>, val media: List<MediaEntry>, val subPartners: List<SubPartnerEntry>)
    internal class Answer(val status: Int, val body: Any? = null)

    private val gson = Gson()
    private val seed: Seed = seedFile.reader().use { gson.fromJson(it, Seed::class.java) }
    internal val sessions = ConcurrentHashMap<String, Partner>()
    /** Sign-ins that wait for their two-factor code, by the token issued. */
    internal val pending = ConcurrentHashMap<String, Partner>()
    internal val partners = CopyOnWriteArrayList(seed.partners)
    private val registration = Registration(seed.registration, partners)
    private val links = PartnerLinks(seed.links, seed.promoCodes, seed.listings)

    /** The feedback messages each partner (by id) has sent. */
    internal val feedback = ConcurrentHashMap<Int, MutableList<String>>()

    private val statistics = Statistics(CopyOnWriteArrayList(seed.statistics), seed.listings)
    private val reports = PlayersAndPromoReports(statistics, seed.listings, seed.players, seed.media)
    private val subPartners = SubPartners(seed.subPartners, statistics, seed.listings)
    private val summaryAndFull = SummaryAndFullReports(statistics, reports, subPartners)
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use(::handle) }
        start()
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${http.address.port}/"

    /** The release that about.json and app.apk describe. */
    val release: Release
        get() = seed.release

    /** Forgets every token issued, as the server does when sessions expire. */
    fun expireSessions() = sessions.clear()

    /** Records a day's statistics, as the server does when new ones arrive. */
    internal fun addStatistics(row: StatisticsRow) = statistics.add(row)

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val answer = when (exchange.requestURI.path.removePrefix("/mobile/Partner/")) {
            "Login" -> login(body(exchange))
            "CheckSession" -> withSession(exchange) { ok(it.login) }
            "RegistrationFields" -> ok(registration.fields())
            "RegistrationRegions" -> ok(registration.regions(exchange.requestURI.query?.substringAfter('=')))
            "RegistrationFieldsByTag" -> ok(registration.paymentFields(exchange.requestURI.query?.substringAfter('=')))
            "Register" -> registration.register(gson.fromJson(exchange.requestBody.reader(), RegistrationForm::class.java)).let { if (it is String) ok(it) else Answer(400, it) }
            "GetListings" -> withSession(exchange) { ok(seed.listings.partnerListings(it.id)) }
            "GetCampaigns" -> withSession(exchange) { ok(seed.listings.campaigns(it.id, exchange.requestURI.query)) }
            "GetReportSettingsListings" -> withSession(exchange) { ok(seed.listings.reportSettings(it.id)) }
            "TwoFactorAuth" -> twoFactorAuth(exchange.requestHeaders.getFirst("Authorization"), body(exchange))
            "QuickAuth" -> quickAuth(body(exchange))
            "ResetPassword" -> resetPassword(body(exchange))
            "GetStrings" -> ok(seed.strings[exchange.requestURI.query?.substringAfter('=')].orEmpty().map { (key, value) -> mapOf("key" to key, "value" to value) })
            "SendFeedback" -> withSession(exchange) { sendFeedback(it, body(exchange)) }
            "/about.json" -> Answer(200, release.about())
            "/app.apk" -> Answer(200, release.apk())
            "GetAuthenticator" -> withSession(exchange) { getAuthenticator(it) }
            "VerifySecretCode" -> withSession(exchange) { verifySecretCode(it, body(exchange)) }
            "SendConfirmCode" -> withSession(exchange) { sendConfirmCode(it, body(exchange)) }
            "ChangePassword" -> withSession(exchange) { changePassword(it, body(exchange)) }
            "GetPartnerLink" -> withSession(exchange) { okOrRefused(links.create(it.id, gson.fromJson(exchange.requestBody.reader(), LinkEntry::class.java))) }
            "ShowZaltaTo" -> withSession(exchange) { ok(links.list(it.id, exchange.requestURI.query)) }
            "ShowPartnerPromoCodes" -> withSession(exchange) { ok(links.promoCodes(it.id)) }
            "AddPartnerPromoCode" -> withSession(exchange) { okOrRefused(links.addPromoCode(it.id, body(exchange))) }
            "GetPartnerQuickReport" -> withSession(exchange) { ok(statistics.quickReport(it.id, filter(exchange))) }
            "GetPartnerPayment" -> withSession(exchange) { ok(statistics.dailyCommission(it.id, filter(exchange))) }
            "GetPaymentsHistory" -> withSession(exchange) { ok(paymentsHistory(seed.payments[it.id.toString()].orEmpty(), seed.listings.of(it.id).currencies, gson.fromJson(exchange.requestBody.reader(), PaymentsQuery::class.java))) }
            "GetProfile" -> withSession(exchange) { ok(profile(it)) }
            "UpdateProfile" -> withSession(exchange) { ok(updateProfile(it, body(exchange))) }
            "GetPartnerSites" -> withSession(exchange) { ok(seed.listings.sites(it.id)) }
            "AddSite" -> withSession(exchange) { okOrRefused(seed.listings.addSite(it.id, body(exchange))) }
            "GeneratePlayersReport" -> withSession(exchange) { ok(reports.players(it.id, gson.fromJson(exchange.requestBody.reader(), PlayersFilter::class.java))) }
            "GeneratePromoMaterialsReport" -> withSession(exchange) { ok(reports.promo(it.id, gson.fromJson(exchange.requestBody.reader(), PromoFilter::class.java))) }
            "GetPlayersReport", "GetPromoMaterialsReport", "GetFullReportByHash" -> withSession(exchange) { partner -> reports.fetch(partner.id, body(exchange).get("id").asString)?.let(::ok) ?: refused(404) }
            "GetPartnerReport" -> withSession(exchange) { ok(subPartners.generate(it.id, filter(exchange))) }
            "GetPartnerSummary" -> withSession(exchange) { subPartners.report(it.id, body(exchange).get("requestId")?.asString)?.let(::ok) ?: refused(404) }
            "GetSummaryReport" -> withSession(exchange) { ok(summaryAndFull.summary(it.id, filter(exchange))) }
            "GetFullReport" -> withSession(exchange) { ok(summaryAndFull.fullReport(it.id, filter(exchange))) }
            else -> Answer(404)
        }
        val bytes = answer.body as? ByteArray ?: answer.body?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun filter(exchange: HttpExchange) = gson.fromJson(exchange.requestBody.reader(), ReportFilter::class.java)

    private fun login(request: JsonObject): Answer {
        val login = request.get("login")?.asString
        val password = request.get("password")?.asString
        val partner = partners.firstOrNull { it.login == login && it.password == password }
            ?: return refused(403)
        return openSession(partner, partner.twoFactor)
    }

    /** Issues a token; one that waits for the two-factor code opens no session yet. */
    internal fun openSession(partner: Partner, twoFactor: Boolean): Answer {
        val token = UUID.randomUUID().toString()
        (if (twoFactor) pending else sessions)[token] = partner
        return ok(mapOf("token" to token, "twoFactor" to twoFactor, "quickSignIn" to partner.quickSignIn))
    }

    private fun body(exchange: HttpExchange) = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)

    private fun sendFeedback(partner: Partner, request: JsonObject): Answer {
        val messages = feedback.getOrPut(partner.id) { mutableListOf() }
        messages += request.get("message").asString
        return ok(messages.size)
    }

    private fun withSession(exchange: HttpExchange, answer: (Partner) -> Answer): Answer {
        val partner = exchange.requestHeaders.getFirst("Authorization")?.let { sessions[it] } ?: return Answer(401)
        return answer(partner)
    }

    internal fun ok(result: Any) = Answer(200, mapOf("code" to 200, "result" to result))

    internal fun refused(code: Int) = Answer(200, mapOf("code" to code))

    /** An envelope code (Int) refuses; anything else is the result. */
    private fun okOrRefused(result: Any) = if (result is Int) refused(result) else ok(result)
}
