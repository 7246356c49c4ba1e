/*
 * Holds selected positions for four spinners, each starting at zero when not given.
 */
package app.tablesettings.players

data class PositionsSpinnersStateUiModel(
    val countryPositions: Int = 0,
    val currenciesPositions: Int = 0,
    val countriesPositions: Int = 0,
    val companiesPositions: Int = 0
)
