package com.lorratia.sianteng.util.ar

/**
 * A bus stop shown in the AR view. distance is in metres from the location it was measured at.
 */
class PlacesModel {
    var placeId: String = ""
    var placeName: String = ""
    var placeLat: Double = 0.0
    var placeLng: Double = 0.0
    var distance: Float = 0F
}
