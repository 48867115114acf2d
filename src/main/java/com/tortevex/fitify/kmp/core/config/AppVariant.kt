/*
 * Enumerates the app variants; SMALL_APPS is the only value.
 */
package com.tortevex.fitify.kmp.core.config

enum class AppVariant {
    SMALL_APPS
}
