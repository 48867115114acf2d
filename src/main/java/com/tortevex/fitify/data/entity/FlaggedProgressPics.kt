/*
 * Holds an optional before and after picture id, and converts it to and from a string-keyed map
 * and to and from a Parcel.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable

data class FlaggedProgressPics(
    val beforeId: String? = null,
    val afterId: String? = null
) : Parcelable {

    fun toDocument(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // Both keys are always written, and a missing id is stored as a null value.
        map[KEY_BEFORE_PIC] = beforeId
        map[KEY_AFTER_PIC] = afterId
        return map
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beforeId)
        parcel.writeString(afterId)
    }

    companion object {
        const val KEY_BEFORE_PIC = "before_pic"
        const val KEY_AFTER_PIC = "after_pic"

        /**
         * Safe casts turn absent or non-string values into null instead of throwing.
         */
        fun fromDocument(data: Map<*, *>) =
            FlaggedProgressPics(
                data[KEY_BEFORE_PIC] as? String,
                data[KEY_AFTER_PIC] as? String
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<FlaggedProgressPics> {
            // Reads in the same order writeToParcel writes, before then after.
            override fun createFromParcel(parcel: Parcel) =
                FlaggedProgressPics(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<FlaggedProgressPics?> = arrayOfNulls(size)
        }
    }
}
