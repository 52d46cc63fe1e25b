/* Stand-in for Google Maps' OnMapReadyCallback (a renderer and its server, not had here). */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
