/* Stand-in for Google Maps' SupportMapFragment (a renderer and its server, not had here): shows
 * a plain blue area and hands its GoogleMap to the callback later, on the main looper. */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap googleMap = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(170, 210, 240));
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // This fires even if the fragment never gets a view, while the real fragment waits until
        // its map exists.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(googleMap);
            }
        });
    }
}
