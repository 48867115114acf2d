/*
 * Reads typed Parcelable and Serializable extras from Intents and Bundles. Parcelable reads go
 * through BundleCompat, and the Intent versions read from the Intent's extras Bundle, giving null
 * when it has none. Serializable reads use the class-taking getters from API 34 and a cast to T
 * below it.
 */
package com.tortevex.core.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import java.io.Serializable
import java.util.Arrays
import java.util.ArrayList

/**
 * UPSIDE_DOWN_CAKE is API 34; the Serializable readers use the class-taking getters only from this
 * level.
 */
private const val NEW_API_SDK = Build.VERSION_CODES.UPSIDE_DOWN_CAKE

fun <T : Parcelable> Intent.parcelable(key: String, clazz: Class<T>): T? {
    return extras?.parcelable(key, clazz)
}

fun <T : Parcelable> Intent.parcelableArrayList(key: String, clazz: Class<T>): ArrayList<T>? {
    return extras?.parcelableArrayList(key, clazz)
}

fun <T : Serializable> Intent.serializable(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= NEW_API_SDK) getSerializableExtra(key, clazz) else @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}

fun <T : Parcelable> Bundle.parcelable(key: String, clazz: Class<T>): T? {
    return BundleCompat.getParcelable(this, key, clazz)
}

fun <T : Parcelable> Bundle.parcelableArray(key: String, clazz: Class<T>): Array<T>? {
    // The returned array may be a plain Parcelable[], so its items are copied into an array of T.
    return BundleCompat.getParcelableArray(this, key, clazz)?.let {
        // For example, with clazz Foo, newInstance(Foo, 0) gives an empty Foo[] whose class makes
        // copyOf build a Foo[] of the same length.
        Arrays.copyOf(it, it.size, java.lang.reflect.Array.newInstance(clazz, 0).javaClass as Class<out Array<T>>)
    }
}

fun <T : Parcelable> Bundle.parcelableArrayList(key: String, clazz: Class<T>): ArrayList<T>? {
    return BundleCompat.getParcelableArrayList(this, key, clazz)
}

fun <T : Serializable> Bundle.serializable(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= NEW_API_SDK) getSerializable(key, clazz) else @Suppress("DEPRECATION") getSerializable(key) as? T
}
