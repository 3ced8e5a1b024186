/*
 * Shows details of one match passed as a Parcelable: a column of label and value rows, plus a map
 * card that marks the geocoded stadium. onCreate reads the match; the view-creation method binds the
 * views, builds the rows through populateInfo and createInfoRow, and passes the fragment to
 * mapView. onMapReady then geocodes the venue, marks it and sets the card's
 * visibility. The remaining lifecycle overrides each call the superclass first and then a mapView
 * method. Both row building and map placement need match and do nothing without it.
 */
package com.soltador.totalfootball.ui.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.util.AppUtils;
import com.soltador.totalfootball.util.DateUtils;

import java.util.List;

public class MatchInfoFragment extends BaseFragment implements OnMapReadyCallback {

    private final String logTag = MatchInfoFragment.class.getSimpleName();

    private Match match;

    @BindView(R.id.layout_match_info)
    LinearLayout layoutMatchInfo;

    @BindView(R.id.cv_map)
    CardView cvMap;

    @BindView(R.id.map_view)
    MapView mapView;

    public static MatchInfoFragment newInstance() {
        return new MatchInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leaves match null when the key is missing, and every later use checks for that.
        match = getArguments().getParcelable("key_match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_info, container, false);

        ButterKnife.bind(this, rootView);
        // The rows go into each new view once; populateInfo writes into layoutMatchInfo.
        if (match != null)
            populateInfo();

        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // A failure here is printed and creation continues, so the map can still be set up.
        try {
            MapsInitializer.initialize(AppController.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(this);

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The match and the map object must both be present; otherwise the card keeps the
        // visibility set in its layout.
        if (match != null && googleMap != null) {
            // Geocoder blocks while resolving "venue, city", so it runs on a worker thread and the
            // card is set on the main thread; a missing venue or city becomes the text null in
            // that string.
            new Thread(() -> {
                LatLng latLng = geocodeAddress(match.getVenue()
                        + ", " + match.getVenueCity());
                cvMap.post(() -> {
                    // The card is shown only for a resolved location; with none it is hidden,
                    // so no empty map appears.
                    if (latLng != null) {
                        cvMap.setVisibility(View.VISIBLE);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                        googleMap.addMarker(new MarkerOptions().position(latLng)
                                .title(match.getVenue())
                                .snippet(match.getVenueCity())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)));
                    } else {
                        cvMap.setVisibility(View.GONE);
                    }
                });
            }).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    private void populateInfo() {
        if (!TextUtils.isEmpty(match.getCompetitionName())) {
            layoutMatchInfo.addView(createInfoRow(getString(R.string.competition),
                    match.getCompetitionName()));
        }
        if (!TextUtils.isEmpty(match.getRegion())) {
            layoutMatchInfo.addView(createInfoRow(getString(R.string.region),
                    match.getRegion()));
        }
        // The date and time rows read the same getDateTime string, and createInfoRow formats each
        // one differently according to its label.
        if (!TextUtils.isEmpty(match.getDateTime())) {
            layoutMatchInfo.addView(createInfoRow(getString(R.string.date),
                    match.getDateTime()));
        }
        if (!TextUtils.isEmpty(match.getDateTime())) {
            layoutMatchInfo.addView(createInfoRow(getString(R.string.time),
                    match.getDateTime()));
        }
        if (!TextUtils.isEmpty(match.getVenue())) {
            layoutMatchInfo.addView(createInfoRow(getString(R.string.stadium),
                    match.getVenue()));
        }
        if (!TextUtils.isEmpty(match.getVenueCity())) {
            layoutMatchInfo.addView(createInfoRow(getString(R.string.city),
                    match.getVenueCity()));
        }
    }

    private View createInfoRow(String key, String value) {
        View infoRow = LayoutInflater.from(AppController.getInstance())
                .inflate(R.layout.layout_match_info_item, null);
        TextView tvHeader = infoRow.findViewById(R.id.tv_header);
        TextView tvValue = infoRow.findViewById(R.id.tv_value);

        tvHeader.setText(key);
        // The formatting is chosen by comparing the localized label, ignoring case, so if two
        // labels match, the earlier branch wins.
        if (key.equalsIgnoreCase(getString(R.string.date))) {
            value = DateUtils.formatDate(DateUtils.convertGmtToLocal(value));
        } else if (key.equalsIgnoreCase(getString(R.string.time))) {
            // The time row fills the match_date format with formatTime of the local time, first
            // with true and then with false.
            value = DateUtils.convertGmtToLocal(value);
            value = String.format(getResources().getString(R.string.match_date),
                    DateUtils.formatTime(value, true), DateUtils.formatTime(value, false));
        }
        // For the competition row the passed value is ignored and rebuilt from compId, name and
        // region, with false.
        tvValue.setText(key.equalsIgnoreCase(getString(R.string.competition)) ? AppUtils.getCompetitionTitle(false,
                match.getCompId(), match.getCompetitionName(), match.getRegion()) : value);

        return infoRow;
    }

    private LatLng geocodeAddress(String address) {
        Geocoder geocoder = new Geocoder(getActivity());
        LatLng latLng = null;
        try {
            // Asks for at most 5 candidates and uses only the first; an exception or an empty
            // result returns null, which hides the map card.
            List<Address> addresses = geocoder.getFromLocationName(address, 5);
            if (addresses != null && !addresses.isEmpty()) {
                Address location = addresses.get(0);
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return latLng;
    }
}
