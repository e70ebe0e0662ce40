/*
 * Renaming a constant changes the route string that carries its name.
 */
package ru.dravitia.mobile.feature_home.data.local

/**
 * Tabs of the finances screen, in display order; the route carries the constant's name.
 */
enum class FinancesTab {
    General,
    Stats,
    TaxAccount,
}
