package reference

import partner.dashboard.model.PartnerListings

/** The last listings fetched, kept for the session (token) they were fetched with. */
class ReferenceLocalDataSource {
    private var token = ""
    private var listings: PartnerListings? = null

    fun get(token: String): PartnerListings? = listings.takeIf { token == this.token }

    fun put(token: String, listings: PartnerListings) {
        this.token = token
        this.listings = listings
    }
}
