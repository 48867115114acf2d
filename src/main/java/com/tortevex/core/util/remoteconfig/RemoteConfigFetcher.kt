/*
 * Gives the remote config and its fetch state as a nullable Boolean StateFlow, and
 * fetchAndActivate returns one too.
 */
package com.tortevex.core.util.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.StateFlow

interface RemoteConfigFetcher {
    val remoteConfig: FirebaseRemoteConfig
    val isFetched: StateFlow<Boolean?>
    fun fetchAndActivate(forceFetch: Boolean): StateFlow<Boolean?>
}
