/*
 * Builds derived LiveData streams that pair the latest values of two or three sources, deliver a
 * single value and then detach, or drop values that fail a predicate or are null. Each derived
 * stream is a MediatorLiveData fed through addSource, so its sources are observed only while the
 * result has an active observer. The combine functions keep each source's last value in captured
 * locals and emit only once all of them are non-null.
 */
package com.tortevex.core.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    val data = MediatorLiveData<Pair<A, B>>()

    // A source emitting null clears its slot, so emissions pause until it sends a non-null value
    // again; for example, a=1 then b="x" emits (1, "x"), and a later a=2 emits (2, "x").
    var lastA: A? = null
    var lastB: B? = null
    data.addSource(a) {
        lastA = it
        combineLatestUpdate(lastA, lastB, data)
    }
    data.addSource(b) {
        lastB = it
        combineLatestUpdate(lastA, lastB, data)
    }
    return data
}

private fun <A, B> combineLatestUpdate(
    lastA: A?,
    lastB: B?,
    data: MediatorLiveData<Pair<A, B>>
) {
    if (lastA != null && lastB != null) {
        data.value = Pair(lastA, lastB)
    }
}

fun <A, B, C> combineLatest(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A, B, C>> {
    val data = MediatorLiveData<Triple<A, B, C>>()

    var lastA: A? = null
    var lastB: B? = null
    var lastC: C? = null
    data.addSource(a) {
        lastA = it
        combineLatestUpdate(lastA, lastB, lastC, data)
    }
    data.addSource(b) {
        lastB = it
        combineLatestUpdate(lastA, lastB, lastC, data)
    }
    data.addSource(c) {
        lastC = it
        combineLatestUpdate(lastA, lastB, lastC, data)
    }
    return data
}

private fun <A, B, C> combineLatestUpdate(
    lastA: A?,
    lastB: B?,
    lastC: C?,
    data: MediatorLiveData<Triple<A, B, C>>
) {
    if (lastA != null && lastB != null && lastC != null) {
        data.value = Triple(lastA, lastB, lastC)
    }
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    val liveData = this
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            // The wrapper removes itself before forwarding, so it is detached before the caller's
            // observer runs.
            liveData.removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/**
 * Uses observeForever, so the wrapper stays registered, tied to no lifecycle, until the first
 * value arrives.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    val liveData = this
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            liveData.removeObserver(this)
            observer.onChanged(value)
        }
    })
}

inline fun <T> LiveData<T>.filter(crossinline predicate: (T) -> Boolean): LiveData<T> {
    val data = MediatorLiveData<T>()

    data.addSource(this) {
        // A rejected value leaves the result unchanged, so observers keep the last accepted value.
        if (predicate(it)) {
            data.value = it
        }
    }

    return data
}

fun <T> LiveData<T?>.nonNull(): LiveData<T> {
    val data = MediatorLiveData<T>()

    data.addSource(this) {
        if (it != null) {
            data.value = it
        }
    }

    return data
}
