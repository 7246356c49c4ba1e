package com.dordenex.app.domain.links.models

/** What a partner link is made for; [magicLink] is the landing page, empty for the default one. */
data class PartnerLinkModel(
    val siteId: Int,
    val campaignId: Int,
    val currencyId: Int,
    val subId: String,
    val magicLink: String,
)
