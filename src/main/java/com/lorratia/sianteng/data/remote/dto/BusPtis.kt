/*
 * Gson maps one bus position report onto this record, renaming short or snake_case JSON keys
 * through @SerializedName. An extension then filters a list of these reports to one corridor and
 * copies each match into a BusGps. A match is flagged when its imei equals the selected imei.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and color is the only var, so it can be changed after parsing.
 */
data class BusPtis(
    val id: String?,
    val imei: String?,
    val origin: String?,
    @SerializedName("kor")
    val corridor: String?,
    val toward: String?,
    val name: String?,
    val angle: Float?,
    @SerializedName("plate_number")
    val plateNumber: String?,
    val speed: String?,
    @SerializedName("os_name")
    val osName: String?,
    @SerializedName("ns_name")
    val nsName: String?,
    @SerializedName("os_id")
    val osId: String?,
    @SerializedName("ns_id")
    val nsId: String?,
    @SerializedName("bs_lat")
    val lat: Double?,
    @SerializedName("bs_lng")
    val lng: Double?,
    @SerializedName("wp_lat")
    val wpLat: String?,
    @SerializedName("wp_lng")
    val wpLng: String?,
    val dist: Double?,
    @SerializedName("dt_server")
    val dtServer: String?,
    val eta: Double?,
    val speech: String?,
    var color: String?,
)

/**
 * A null receiver gives an empty list. Corridor matching uses ==, so a null corridor keeps exactly
 * the entries whose corridor is null.
 */
fun List<BusPtis>?.toDirectionBusGps(
    selectedByImei: String?,
    corridor: String?
): ArrayList<BusGps> {
    val busGpsDirectionList = ArrayList<BusGps>()
    /**
     * Entries are added in input order. The final flag also compares with ==, so a null
     * selectedByImei flags every kept entry with a null imei.
     */
    this?.forEach { busptis ->
        if (corridor == busptis.corridor) busGpsDirectionList.add(
            BusGps(
                busptis.id,
                busptis.imei,
                null,
                busptis.angle,
                null,
                busptis.dtServer,
                null,
                busptis.corridor,
                busptis.lat,
                busptis.lng,
                busptis.name,
                busptis.plateNumber,
                busptis.speed,
                busptis.toward,
                selectedByImei == busptis.imei
            )
        )
    }
    return busGpsDirectionList
}
