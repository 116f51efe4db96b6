package com.lannoro.pi.utils

/**
 * Preference keys of the city the map last located (UtilsKt.kt).
 */
object Utils {
    const val CITY_CODE = "city_code"
    const val CITY_NAME = "city_name"
}
