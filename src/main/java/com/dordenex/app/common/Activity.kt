/*
 * Groups navigation tokens by their host screen. Auth and Main are tokens themselves, and each one
 * nests a Fragment enum whose constants are tokens for the screens that host can show, from login
 * and registration to dashboard and reports.
 */
package com.dordenex.app.common

import app.ui.common.NavigationToken

object Activity {

    object Auth : NavigationToken {

        enum class Fragment : NavigationToken {
            AUTHENTICATOR_2FA,
            LOGIN,
            QUICK_PASS,
            REGISTRATION,
            RESTORE_PASSWORD,
        }

    }

    object Main : NavigationToken {

        enum class Fragment : NavigationToken {
            ABOUT,
            ADD_SITE,
            CONTACTS,
            DASHBOARD,
            FEEDBACK,
            GEN_LINK,
            GEN_PROMO,
            HISTORY_PAYMENT,
            PROFILE,
            REPORTS,
            SUMMARY,
            PLAYERS,
            PROMO_MATERIALS,
            REPORTS_SETTINGS,
            SETTINGS,
            SUB_PARTNERS,
            TEST_SECTION,
        }

    }

}
