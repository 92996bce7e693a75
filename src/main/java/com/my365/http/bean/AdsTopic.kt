/*
 * Describes one topic by its id, title, main picture and two colour strings, and implements
 * Parcelable by hand: writeToParcel writes the five fields and CREATOR reads them back in the same
 * order.
 */
package com.my365.http.bean

import android.os.Parcel
import android.os.Parcelable

data class AdsTopic(
    var id: Int = 0,
    var title: String? = null,
    var main_pic: String? = null,
    var page_color: String? = null,
    var btn_box_color: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the argument order in createFromParcel, so a new field has to go
     * into the same position in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(main_pic)
        dest.writeString(page_color)
        dest.writeString(btn_box_color)
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<AdsTopic> {
        override fun createFromParcel(source: Parcel) =
            AdsTopic(source.readInt(), source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<AdsTopic>(size)
    }
}
