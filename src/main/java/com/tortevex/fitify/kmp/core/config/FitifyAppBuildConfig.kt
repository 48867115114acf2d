/*
 * An abstract holder with no logic; each app's subclass supplies the four build values.
 */
package com.tortevex.fitify.kmp.core.config

/** What a build of an app is: its variant, debug or not, build type and flavor. */
abstract class FitifyAppBuildConfig {
    abstract val appVariant: AppVariant
    abstract val isDebug: Boolean
    abstract val buildType: String
    abstract val flavor: String
}
