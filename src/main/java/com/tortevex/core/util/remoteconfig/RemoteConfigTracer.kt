/*
 * An interface only; each metric call adds the given amount.
 */
package com.tortevex.core.util.remoteconfig

/** Times one remote config fetch and counts named metrics for it. */
interface RemoteConfigTracer {
    fun start()
    fun stop()
    fun incrementMetric(name: String, by: Long)
}
