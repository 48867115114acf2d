/*
 * Supplies fixed release build settings for the small-apps variant by overriding the base config
 * with constants.
 */
package com.tortevex.common.util

import com.tortevex.fitify.kmp.core.config.AppVariant
import com.tortevex.fitify.kmp.core.config.FitifyAppBuildConfig

class SmallAppsAppBuildConfig : FitifyAppBuildConfig() {
    override val appVariant: AppVariant = AppVariant.SMALL_APPS
    /**
     * Constant, so it never reflects the actual build.
     */
    override val isDebug: Boolean = false
    override val buildType: String = "release"
    override val flavor: String = "bwcardioGms"
}
