package partner.dashboard.model

/**
 * A campaign (callers also call it company or page).
 */
data class CampaignFilter(
    val id: String,
    val name: String,
) {
    /** default() and defaultValue() are both the unset campaign: empty id and name. */
    companion object {
        fun default(): CampaignFilter = CampaignFilter(id = "", name = "")

        fun defaultValue(): CampaignFilter = default()
    }
}
