/*
 * A single-method interface whose values may be of any type, keyed by string.
 */
package com.tortevex.core.util.remoteconfig

/** Supplies the in-app default values that remote config serves until a fetch activates others. */
interface RemoteConfigDefaultsProvider {
    fun provide(): Map<String, Any>
}
