// Stand-in for Play services location: the answer that the device's location settings meet the requests.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
