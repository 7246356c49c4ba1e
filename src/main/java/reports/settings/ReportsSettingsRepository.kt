/*
 * Keeps the user's default report filters and periods across sessions by turning each value into
 * JSON and storing it as a string under a fixed key in the injected data source. Each setting has
 * a setter and a getter. Setters map the model to a DTO (where a mapper applies), serialize it
 * with Gson and either write it or remove the key through saveOrRemove. Getters read the string
 * back, parse it with fromJsonWithNull, and use a fixed default when nothing can be parsed. No
 * state is held in memory: every call goes straight to the data source.
 */
package reports.settings

import listings.model.PlayerReportItem
import android.util.Log
import dto.SiteDto
import datasource.PrivateDataSource
import com.google.gson.Gson
import com.dordenex.app.common.ReportPeriod
import javax.inject.Inject
import reportssettings.ReportsSettings
import mappers.CampaignMapper
import mappers.ReportFilterMapper
import mappers.SiteMapper
import partner.dashboard.model.CampaignFilter
import listingmodels.Currency
import dto.CampaignDto
import dto.ReportFilterDto

/**
 * Implements ReportsSettings over a string store; the Gson instance is used both to write and to
 * read, so the two directions stay in one format.
 */
class ReportsSettingsRepository @Inject constructor(
    private val dataSource: PrivateDataSource,
    private val gson: Gson,
) : ReportsSettings {
    /**
     * Period values are written directly rather than through saveOrRemove, so the key is always
     * overwritten and never removed here.
     */
    override fun setSummaryPeriod(value: ReportPeriod) {
        dataSource.putString(
            key = SP_DEFAULT_SUMMARY_PERIOD,
            value = gson.toJson(value)
        )
    }

    /**
     * When the stored text is absent or cannot be parsed, this falls back to YESTERDAY, so callers
     * never receive null.
     */
    override fun getSummaryPeriod(): ReportPeriod {
        return gson.fromJsonWithNull<ReportPeriod>(
            key = SP_DEFAULT_SUMMARY_PERIOD,
            value = dataSource.getString(SP_DEFAULT_SUMMARY_PERIOD, "")
        ) ?: ReportPeriod.YESTERDAY
    }

    override fun setPaymentsPeriod(value: ReportPeriod) {
        dataSource.putString(
            key = SP_DEFAULT_PAYMENTS_PERIOD,
            value = gson.toJson(value)
        )
    }

    /**
     * This is the one period getter whose default is CURRENT_MONTH; the others in this class fall
     * back to YESTERDAY.
     */
    override fun getPaymentsPeriod(): ReportPeriod {
        return gson.fromJsonWithNull<ReportPeriod>(
            key = SP_DEFAULT_PAYMENTS_PERIOD,
            value = dataSource.getString(SP_DEFAULT_PAYMENTS_PERIOD, "")
        ) ?: ReportPeriod.CURRENT_MONTH
    }

    override fun setSubPartnersPeriod(value: ReportPeriod) {
        dataSource.putString(
            key = SP_DEFAULT_SUB_PARTNERS_PERIOD,
            value = gson.toJson(value)
        )
    }

    /**
     * The sub-partners, reports, players-reports and promo-materials period pairs below follow the
     * same write-JSON, read-with-default pattern as the summary period, each under its own key.
     */
    override fun getSubPartnersPeriod(): ReportPeriod {
        return gson.fromJsonWithNull<ReportPeriod>(
            key = SP_DEFAULT_SUB_PARTNERS_PERIOD,
            value = dataSource.getString(SP_DEFAULT_SUB_PARTNERS_PERIOD, "")
        ) ?: ReportPeriod.YESTERDAY
    }

    override fun setReportsPeriod(value: ReportPeriod) {
        dataSource.putString(
            key = SP_DEFAULT_REPORTS_PERIOD,
            value = gson.toJson(value)
        )
    }

    override fun getReportsPeriod(): ReportPeriod {
        return gson.fromJsonWithNull<ReportPeriod>(
            key = SP_DEFAULT_REPORTS_PERIOD,
            value = dataSource.getString(SP_DEFAULT_REPORTS_PERIOD, "")
        ) ?: ReportPeriod.YESTERDAY
    }

    override fun setPlayersReportsPeriod(value: ReportPeriod) {
        dataSource.putString(
            key = SP_DEFAULT_PLAYERS_REPORTS_PERIOD,
            value = gson.toJson(value)
        )
    }

    override fun getPlayersReportsPeriod(): ReportPeriod {
        return gson.fromJsonWithNull<ReportPeriod>(
            key = SP_DEFAULT_PLAYERS_REPORTS_PERIOD,
            value = dataSource.getString(SP_DEFAULT_PLAYERS_REPORTS_PERIOD, "")
        ) ?: ReportPeriod.YESTERDAY
    }

    override fun setPromoMaterialsPeriod(value: ReportPeriod) {
        dataSource.putString(
            key = SP_DEFAULT_PROMO_MATERIALS_PERIOD,
            value = gson.toJson(value)
        )
    }

    override fun getPromoMaterialsPeriod(): ReportPeriod {
        return gson.fromJsonWithNull<ReportPeriod>(
            key = SP_DEFAULT_PROMO_MATERIALS_PERIOD,
            value = dataSource.getString(SP_DEFAULT_PROMO_MATERIALS_PERIOD, "")
        ) ?: ReportPeriod.YESTERDAY
    }

    /**
     * The Currency is converted with ReportFilterMapper before storage; if the mapper returns
     * null, saveOrRemove deletes the key instead of writing it.
     */
    override fun setPlayersReportsCountry(value: Currency) {
        saveOrRemove(
            key = SP_DEFAULT_PALYERS_REPORTS_COUNTRY,
            value = ReportFilterMapper.toDto(value)
        )
    }

    /**
     * When the value is missing or unreadable, ReportFilterDto.empty() is mapped instead, so the
     * result is a Currency built from the empty DTO rather than null. The same read path is
     * repeated for the promo type, site category, dashboard period, language and merchant getters.
     */
    override fun getPlayersReportsCountry(): Currency {
        return (gson.fromJsonWithNull<ReportFilterDto>(
            key = SP_DEFAULT_PALYERS_REPORTS_COUNTRY,
            value = dataSource.getString(SP_DEFAULT_PALYERS_REPORTS_COUNTRY, "")
        ) ?: ReportFilterDto.empty())
            .let(ReportFilterMapper::toModel)
    }

    override fun setPromoMaterialsPromoType(value: Currency) {
        saveOrRemove(
            key = SP_DEFAULT_PROMO_MATERIALS_PROMO_TYPE,
            value = ReportFilterMapper.toDto(value)
        )
    }

    override fun getPromoMaterialsPromoType(): Currency {
        return (gson.fromJsonWithNull<ReportFilterDto>(
            key = SP_DEFAULT_PROMO_MATERIALS_PROMO_TYPE,
            value = dataSource.getString(SP_DEFAULT_PROMO_MATERIALS_PROMO_TYPE, "")
        ) ?: ReportFilterDto.empty())
            .let(ReportFilterMapper::toModel)
    }

    override fun setSiteCategory(value: Currency) {
        saveOrRemove(
            key = SP_DEFAULT_SITE_CATEGORY,
            value = ReportFilterMapper.toDto(value)
        )
    }

    override fun getSiteCategory(): Currency {
        return (gson.fromJsonWithNull<ReportFilterDto>(
            key = SP_DEFAULT_SITE_CATEGORY,
            value = dataSource.getString(SP_DEFAULT_SITE_CATEGORY, "")
        ) ?: ReportFilterDto.empty())
            .let(ReportFilterMapper::toModel)
    }

    /**
     * The dashboard period is stored as a Currency filter through ReportFilterMapper, not as a
     * ReportPeriod, so it has no YESTERDAY default; an unset value maps from
     * ReportFilterDto.empty().
     */
    override fun setDashboardPeriod(value: Currency) {
        saveOrRemove(
            key = SP_DEFAULT_DASHBOARD_PERIOD,
            value = ReportFilterMapper.toDto(value)
        )
    }

    override fun getDashboardPeriod(): Currency {
        return (gson.fromJsonWithNull<ReportFilterDto>(
            key = SP_DEFAULT_DASHBOARD_PERIOD,
            value = dataSource.getString(SP_DEFAULT_DASHBOARD_PERIOD, "")
        ) ?: ReportFilterDto.empty())
            .let(ReportFilterMapper::toModel)
    }

    override fun setLanguage(value: Currency) {
        saveOrRemove(
            key = SP_DEFAULT_LANGUAGE,
            value = ReportFilterMapper.toDto(value)
        )
    }

    override fun getLanguage(): Currency {
        return (gson.fromJsonWithNull<ReportFilterDto>(
            key = SP_DEFAULT_LANGUAGE,
            value = dataSource.getString(SP_DEFAULT_LANGUAGE, "")
        ) ?: ReportFilterDto.empty())
            .let(ReportFilterMapper::toModel)
    }

    /**
     * Campaign settings use CampaignDto and CampaignMapper; when nothing parses,
     * CampaignDto.empty() is mapped, so the result is never null.
     */
    override fun getCampaign(): CampaignFilter {
        return (gson.fromJsonWithNull<CampaignDto>(
            key = SP_DEFAULT_CAMPAIGN,
            value = dataSource.getString(SP_DEFAULT_CAMPAIGN, "")
        ) ?: CampaignDto.empty())
            .let(CampaignMapper::toModel)
    }

    override fun setCampaign(value: CampaignFilter) {
        saveOrRemove(
            key = SP_DEFAULT_CAMPAIGN,
            value = CampaignMapper.toDto(value)
        )
    }

    override fun getMerchant(): Currency {
        return (gson.fromJsonWithNull<ReportFilterDto>(
            key = SP_DEFAULT_MERCHANT,
            value = dataSource.getString(SP_DEFAULT_MERCHANT, "")
        ) ?: ReportFilterDto.empty())
            .let(ReportFilterMapper::toModel)
    }

    /**
     * One value is written under two keys, SP_DEFAULT_MERCHANT and SP_DEFAULT_REPORTS_MERCHANT;
     * getMerchant reads only the first.
     */
    override fun setMerchant(value: Currency) {
        saveOrRemove(
            key = SP_DEFAULT_MERCHANT,
            value = ReportFilterMapper.toDto(value)
        )
        // The second write repeats the mapping, so a null DTO removes both keys and a non-null one
        // stores identical JSON in both.
        saveOrRemove(
            key = SP_DEFAULT_REPORTS_MERCHANT,
            value = ReportFilterMapper.toDto(value)
        )
    }

    /**
     * This campaign filter is kept under its own key, separate from SP_DEFAULT_CAMPAIGN, so
     * changing one does not affect the other.
     */
    override fun setPlayersReportsCampaign(value: CampaignFilter) {
        saveOrRemove(
            key = SP_DEFAULT_PALYERS_REPORTS_CAMPAIGN,
            value = CampaignMapper.toDto(value)
        )
    }

    override fun getPlayersReportsCampaign(): CampaignFilter {
        return (gson.fromJsonWithNull<CampaignDto>(
            key = SP_DEFAULT_PALYERS_REPORTS_CAMPAIGN,
            value = dataSource.getString(SP_DEFAULT_PALYERS_REPORTS_CAMPAIGN, "")
        ) ?: CampaignDto.empty())
            .let(CampaignMapper::toModel)
    }


    /**
     * The site written by setSite is read back from the affiliate-site key; when it is missing or
     * unreadable, SiteDto.empty() is mapped through SiteMapper.
     */
    override fun getAffiliateSite(): PlayerReportItem {
        return (gson.fromJsonWithNull<SiteDto>(
            key = SP_DEFAULT_AFFILATE_SITE,
            value = dataSource.getString(SP_DEFAULT_AFFILATE_SITE, "")
        ) ?: SiteDto.empty())
            .let(SiteMapper::toModel)
    }

    /**
     * The site is kept under two keys: SP_DEFAULT_AFFILATE_SITE and SP_DEFAULT_REPORTS_SITE.
     */
    override fun setSite(value: PlayerReportItem) {
        // An item equal to PlayerReportItem.empty() clears both keys outright, without going
        // through the mapper. A later getAffiliateSite call then returns
        // SiteMapper.toModel(SiteDto.empty()).
        if (value == PlayerReportItem.empty()) {
            dataSource.remove(SP_DEFAULT_AFFILATE_SITE)
            dataSource.remove(SP_DEFAULT_REPORTS_SITE)
        } else {
            // For any other item each key gets the mapped DTO; if SiteMapper.toDto returns null,
            // saveOrRemove removes that key instead.
            saveOrRemove(
                key = SP_DEFAULT_AFFILATE_SITE,
                value = SiteMapper.toDto(value)
            )
            saveOrRemove(
                key = SP_DEFAULT_REPORTS_SITE,
                value = SiteMapper.toDto(value)
            )
        }
    }

    /**
     * The promo-materials site has its own key and does not apply the empty-item check that
     * setSite uses; what it stores depends only on what SiteMapper.toDto returns.
     */
    override fun setPromoMaterialsSite(value: PlayerReportItem) {
        saveOrRemove(
            key = SP_DEFAULT_PROMO_MATERIALS_SITE,
            value = SiteMapper.toDto(value)
        )
    }

    override fun getPromoMaterialsSite(): PlayerReportItem {
        return (gson.fromJsonWithNull<SiteDto>(
            key = SP_DEFAULT_PROMO_MATERIALS_SITE,
            value = dataSource.getString(SP_DEFAULT_PROMO_MATERIALS_SITE, "")
        ) ?: SiteDto.empty())
            .let(SiteMapper::toModel)
    }

    /** Stores [value] as JSON under [key], or removes the key when there is nothing to store. */
    private fun saveOrRemove(key: String, value: Any?) {
        // A null value deletes the key, so the next read falls back to that getter's default
        // instead of parsing stale JSON.
        if (value == null) {
            dataSource.remove(key)
        } else {
            dataSource.putString(
                key = key,
                value = gson.toJson(value)
            )
        }
    }

    /** Parses the stored JSON; a parse failure is logged and treated as no value. */
    private inline fun <reified T> Gson.fromJsonWithNull(key: String, value: String?): T? {
        // Any Exception from parsing is caught, so bad stored text never reaches callers; it shows
        // up only as the getter's default value.
        return try {
            // T is reified, so T::class.java names the concrete target type (for example
            // ReportFilterDto) without an explicit class argument.
            fromJson(value, T::class.java)
        } catch (e: Exception) {
            // The key is included in the log message. For example, corrupted text under
            // SP_DEFAULT_PAYMENTS_PERIOD logs "Error on read SP_DEFAULT_PAYMENTS_PERIOD", and
            // getPaymentsPeriod then returns CURRENT_MONTH.
            Log.e(TAG, "Error on read $key", e)
            null
        }
    }

    /**
     * The constant strings are the keys the data is persisted under. Changing any string value,
     * including its spelling, leaves previously saved values under the old key and unreachable
     * from this class.
     */
    companion object {
        private const val TAG = "ReportsSettingsRepository"
        private const val SP_DEFAULT_SUMMARY_PERIOD = "SP_DEFAULT_SUMMARY_PERIOD"
        private const val SP_DEFAULT_PAYMENTS_PERIOD = "SP_DEFAULT_PAYMENTS_PERIOD"
        private const val SP_DEFAULT_SUB_PARTNERS_PERIOD = "SP_DEFAULT_SUB_PARTNERS_PERIOD"
        private const val SP_DEFAULT_REPORTS_PERIOD = "SP_DEFAULT_REPORTS_PERIOD"
        private const val SP_DEFAULT_PLAYERS_REPORTS_PERIOD = "SP_DEFAULT_PLAYERS_REPORTS_PERIOD"
        private const val SP_DEFAULT_PROMO_MATERIALS_PERIOD = "SP_DEFAULT_PROMO_MATERIALS_PERIOD"
        /**
         * Used by both the players-reports country setter and getter, so these two must keep
         * sharing the same constant.
         */
        private const val SP_DEFAULT_PALYERS_REPORTS_COUNTRY = "SP_DEFAULT_PALYERS_REPORTS_COUNTRY"
        private const val SP_DEFAULT_PROMO_MATERIALS_PROMO_TYPE =
            "SP_DEFAULT_PROMO_MATERIALS_PROMO_TYPE"
        private const val SP_DEFAULT_SITE_CATEGORY = "SP_DEFAULT_SITE_CATEGORY"
        private const val SP_DEFAULT_DASHBOARD_PERIOD = "SP_DEFAULT_DASHBOARD_PERIOD"
        /**
         * Shared by setSite and getAffiliateSite; SP_DEFAULT_REPORTS_SITE below is written and
         * removed together with it by setSite.
         */
        private const val SP_DEFAULT_AFFILATE_SITE = "SP_DEFAULT_AFFILATE_SITE"
        private const val SP_DEFAULT_REPORTS_SITE = "SP_DEFAULT_REPORTS_SITE"
        private const val SP_DEFAULT_LANGUAGE = "SP_DEFAULT_LANGUAGE"
        private const val SP_DEFAULT_CAMPAIGN = "SP_DEFAULT_CAMPAIGN"
        private const val SP_DEFAULT_PALYERS_REPORTS_CAMPAIGN =
            "SP_DEFAULT_PALYERS_REPORTS_CAMPAIGN"
        private const val SP_DEFAULT_MERCHANT = "SP_DEFAULT_MERCHANT"
        private const val SP_DEFAULT_REPORTS_MERCHANT = "SP_DEFAULT_REPORTS_MERCHANT"
        private const val SP_DEFAULT_PROMO_MATERIALS_SITE = "SP_DEFAULT_PROMO_MATERIALS_SITE"
    }
}
