/*
 * Site data: list items, the fields sent to add a site, and the site that was added.
 */
package app.sitelist

data class SiteItem(val id: Int, val url: String)

data class AddSiteParams(val url: String, val categoryId: Int, val languageId: Int)

data class Site(val id: Int, val url: String)
