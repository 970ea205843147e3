/*
 * Holds a user's profile, renders it as labelled text lines and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle fields in the
 * same order, with id encoded as -1 when null. Any added field needs matching edits in both.
 */
package com.jallatia.voyaker.job_watch.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class Profile(val id: Int? = null, var name: String = "", var yearOfBirth: Int = 0,
                   var specialties: List<Specialty> = listOf(),
                   var regionOfResidence: String = "",
                   var phone: String = "", var email: String = "",
                   var workPlaces: List<String> = listOf(), var other: String = "") : Parcelable {

    fun getProfileName(): String { return this.name }

    fun getSpecialtyList(): List<Specialty> { return this.specialties }

    /**
     * Each field adds a "label: value" line ending in a newline, but only when it holds something,
     * so an all-default profile renders as an empty string.
     */
    fun toDisplayText() : String {
        val stringBuilder = StringBuilder()

        if (name.isNotBlank()) {
            stringBuilder.append("Имя: ${name}")
            stringBuilder.append("\n")
        }

        // The > 1900 test also hides the default year of 0.
        if (yearOfBirth > 1900) {
            stringBuilder.append("Год рождения: ${yearOfBirth}")
            stringBuilder.append("\n")
        }

        if (specialties.isNotEmpty()) {
            stringBuilder.append("Специальность(и): ${specialties.joinToString(", ") { it.fullTitle }}")

            stringBuilder.append("\n")
        }

        if (regionOfResidence.isNotBlank()) {
            stringBuilder.append("Регион проживания: ${regionOfResidence}")
            stringBuilder.append("\n")
        }

        if (phone.isNotBlank()) {
            stringBuilder.append("Телефон: ${phone}")
            stringBuilder.append("\n")
        }

        if (email.isNotBlank()) {
            stringBuilder.append("Почта: ${email}")
            stringBuilder.append("\n")
        }

        if (workPlaces.isNotEmpty()) {
            stringBuilder.append("Предыдущие места работы: ${workPlaces.joinToString(", ")}")
            stringBuilder.append("\n")
        }

        // The other field is tested with isNotEmpty rather than isNotBlank, so a whitespace-only
        // value still gets a line.
        if (other.isNotEmpty()) {
            stringBuilder.append("О себе: ${other}")
            stringBuilder.append("\n")
        }

        return stringBuilder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as -1, so a stored id of -1 also reads back as null.
        parcel.writeInt(id ?: -1)
        parcel.writeString(name)
        parcel.writeInt(yearOfBirth)
        parcel.writeTypedList(specialties)
        parcel.writeString(regionOfResidence)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeStringList(workPlaces)
        parcel.writeString(other)
    }

    /**
     * Android finds Parcelable creators through a static field named CREATOR, which naming the
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel = parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields back in write order. Each !! throws NullPointerException if the parcel
     * holds null where a string or list is expected.
     */
    constructor(parcel: Parcel) : this(id = parcel.readInt().let {
        when (it) {
            -1 -> null
            else -> it
        }
    }, name = parcel.readString()!!, yearOfBirth = parcel.readInt(),
        specialties = parcel.createTypedArrayList(Specialty.CREATOR)!!,
        regionOfResidence = parcel.readString()!!, phone = parcel.readString()!!,
        email =  parcel.readString()!!, workPlaces = parcel.createStringArrayList()!!, other = parcel.readString()!!)
}
