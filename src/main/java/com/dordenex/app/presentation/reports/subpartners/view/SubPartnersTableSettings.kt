/*
 * Supplies the starting column settings for the sub-partners report table.
 * SubPartnersReportFragment builds it with a SharedPreferencesStorage, and that storage passes
 * straight to TableSettingsState. This subclass adds only the defaults list, in which all 15
 * columns start paired with true.
 */
package com.dordenex.app.presentation.reports.subpartners.view

import com.dordenex.app.view.main.tablesettings.SubPartnersColumns
import table.settings.TableColumn
import table.settings.TableSettingsState

internal class SubPartnersTableSettings(
    storage: TableSettingsState.Storage,
) : TableSettingsState(storage = storage) {

    /**
     * A getter, so a fresh list is built on each read. The columns reach the base class in the
     * order listed.
     */
    override val defaults: List<Pair<TableColumn, Boolean>> get() = listOf(
        SubPartnersColumns.SITE                             to true,
        SubPartnersColumns.SUB_PARTNER_ID                   to true,
        SubPartnersColumns.SUB_PARTNER_LEVEL                to true,
        SubPartnersColumns.SUB_PARTNER_REGISTRATION_DATE    to true,
        SubPartnersColumns.SUB_PARTNER_REGISTRATION_SITE_ID to true,
        SubPartnersColumns.PERCENT                          to true,

        SubPartnersColumns.VIEWS            to true,
        SubPartnersColumns.CLICKS           to true,
        SubPartnersColumns.DIRECT_LINKS     to true,

        SubPartnersColumns.REGS                      to true,
        SubPartnersColumns.REGS_WITH_DEPOSIT         to true,
        SubPartnersColumns.DEPOSITS_SUM_WHO_REGISTER to true,
        SubPartnersColumns.PROFIT                    to true,
        SubPartnersColumns.CPA                       to true,
        SubPartnersColumns.REFERRAL_COMMISSION       to true,
    )

}
