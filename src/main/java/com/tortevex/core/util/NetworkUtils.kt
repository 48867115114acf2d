package com.tortevex.core.util

import java.io.IOException
import kotlin.math.pow

import kotlinx.coroutines.delay

/**
 * Performs a failable operation, and repeats it with an exponential backoff if the operation fails.
 * By default, the backoff multiplier is 2, and the initial delay is 1 second.
 */
suspend fun <T> executeWithExponentialBackoff(
    maxRetryAttempts: Int,
    initialDelayMillis: Long = 1000,
    multiplier: Double = 2.0,
    exceptionClassToCatch: Class<out Throwable> = IOException::class.java,
    block: suspend (retryAttempt: Int) -> T
): T {
    // Each attempt that throws a matching exception waits initialDelayMillis * multiplier^attempt.
    // With the defaults and 3 retries, the waits are 1000, 2000 and 4000 ms before a fourth call.
    // With 0 retries, there is only one call.
    repeat(maxRetryAttempts) { attempt ->
        try {
            return block(attempt + 1)
        } catch (e: Throwable) {
            if (exceptionClassToCatch.isAssignableFrom(e::class.java)) {
                val delayTime = (initialDelayMillis * multiplier.pow(attempt)).toLong()

                delay(delayTime)
            } else {
                throw e
            }
        }
    }

    // The final attempt is not caught, so its exception propagates.
    return block(maxRetryAttempts + 1)
}
