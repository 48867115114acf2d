package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.util.DocumentParser
import java.util.Date

data class WeightRecord(val id: String, val created: Date, val weight: Double,
                        val source: RecordSource = RecordSource.FITIFY) : Parcelable {

    fun isGFitRecord(): Boolean {
        return source == RecordSource.GOOGLE_FIT
    }

    fun getWeightIn(unit: UnitSystem): Double = when (unit) {
        // The stored weight is treated as kilograms; only IMPERIAL converts, and every other unit
        // returns it unchanged.
        UnitSystem.IMPERIAL -> UserProfile.convertKgToLbs(weight)
        else -> weight
    }

    fun toDocument(): Map<String, Any?> = HashMap<String, Any?>().apply {
        put(KEY_WEIGHT, weight)
        put(KEY_CREATED, created)
        // FITIFY is stored as null rather than a string, and UNKNOWN is stored as an empty string.
        put(KEY_SOURCE, when (source) {
            RecordSource.FITIFY -> null
            RecordSource.GOOGLE_FIT -> "google_fit"
            RecordSource.APPLE_HEALTH -> "apple_health"
            RecordSource.UNKNOWN -> ""
        })
    }

    override fun describeContents(): Int = 0

    /**
     * The write order (id, created, weight, source name) must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(created)
        dest.writeDouble(weight)
        // The enum name is written here so that RecordSource.valueOf can restore it.
        dest.writeString(source.name)
    }

    companion object {

        const val KEY_WEIGHT = "weight"
        private const val KEY_CREATED = "created"
        const val KEY_SOURCE = "source"

        @JvmField
        val CREATOR: Parcelable.Creator<WeightRecord> = object : Parcelable.Creator<WeightRecord> {
            override fun createFromParcel(source: Parcel): WeightRecord = WeightRecord(
                    source.readString()!!,
                    source.readSerializable() as Date,
                    source.readDouble(),
                    RecordSource.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<WeightRecord?> = arrayOfNulls(size)
        }

        /**
         * Returns null only when created cannot be converted to a Date; weight and source are
         * parsed whatever their content.
         */
        fun fromDocument(id: String, data: Map<*, *>, convertTimestamp: (Any?) -> Date?): WeightRecord? {
            val weight = with(DocumentParser) { data[KEY_WEIGHT].asDouble() }
            val created = convertTimestamp(data[KEY_CREATED])
            val source = RecordSource.from(data[KEY_SOURCE])
            return if (created != null) WeightRecord(id, created, weight, source) else null
        }
    }
}
