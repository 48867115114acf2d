/*
 * An observer interface that takes its ActivityResultRegistry before it joins a lifecycle, with an
 * attach helper that hands over the registry first and then adds the observer to the owner's
 * lifecycle.
 */
package com.tortevex.core.util

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer that registers activity-result contracts in its onCreate. */
interface ActivityResultObserver : DefaultLifecycleObserver {
    fun onObserverAttached(registry: ActivityResultRegistry)
}

/**
 * Hands the registry over first, because adding the observer to an owner that is already created
 * runs onCreate at once, and onCreate registers with that registry.
 */
fun ActivityResultObserver.attach(owner: LifecycleOwner, registry: ActivityResultRegistry) {
    onObserverAttached(registry)
    owner.lifecycle.addObserver(this)
}
