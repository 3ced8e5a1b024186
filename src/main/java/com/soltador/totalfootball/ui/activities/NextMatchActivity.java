/*
 * Shows one match passed in through the launching intent: team names, a score or kickoff time
 * chosen from the match status, a list of detail rows, banner and interstitial ads, and a map of
 * the venue. onCreate reads the match, styles the toolbar, starts the map view and fills the text
 * views. The map callback later geocodes "venue, city" and either places a marker there or hides
 * the map card. Each lifecycle callback makes a matching call on the map view, so the map follows
 * the activity. The toolbar menu shares an invitation or adds a calendar reminder, and the
 * reminder may first need a runtime permission round trip.
 */
package com.soltador.totalfootball.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.util.AppUtils;
import com.soltador.totalfootball.util.CalendarHelper;
import com.soltador.totalfootball.util.DateUtils;

import java.util.List;

public class NextMatchActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.tv_local_team)
    TextView tvLocalTeam;
    @BindView(R.id.tv_visitor_team)
    TextView tvVisitorTeam;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.layout_match_info)
    LinearLayout layoutMatchInfo;
    @BindView(R.id.cv_map)
    CardView cvMap;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.ad_view)
    AdView adView;

    /**
     * The match from the "key_match" extra, read by every later method; onCreate finishes the
     * activity when it is absent, so the binding code below only runs with a non-null match.
     */
    private Match match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_match);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        match = intent.getParcelableExtra("key_match");

        // Both the bound toolbar and the match are required; if either is missing the activity
        // closes at once and none of the map or binding work below happens.
        if (toolbar != null && match != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            applyToolbarColors();

            // The saved state bundle goes to the map view before getMapAsync is requested, and the
            // same no-argument call made on the next line is repeated in onResume.
            mapView.onCreate(savedInstanceState);
            mapView.onResume();
            // A failure to initialize the maps library is only printed; getMapAsync is still
            // requested afterward.
            try {
                MapsInitializer.initialize(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onMapReady runs later with the map, while bindMatchDetails runs now, so the text
            // fields are filled before the map and its geocoding finish.
            mapView.getMapAsync(this);

            bindMatchDetails();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_next_match, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to the superclass call, so the returned value always comes
        // from it and not from whether the item was handled here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_share) {
            // The invitation title takes the app name as its single format argument; the message
            // takes the app name and then the web link string, in that order.
            AppUtils.share(this, String.format(getResources().getString(R.string.invitation_title), getString(R.string.app_name)),
                    String.format(getResources().getString(R.string.invitation_message), getResources().getString(R.string.app_name), getResources().getString(R.string.web_link)));
        } else if (id == R.id.action_reminder) {
            // This may only request the calendar permission, in which case the reminder is added
            // later from onRequestPermissionsResult.
            addMatchReminder();
        }

        return super.onOptionsItemSelected(item);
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

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Without a match or a map nothing happens here, and the map card keeps the visibility it
        // has in the layout.
        if (match != null && googleMap != null) {
            String venue = match.getVenue();
            String city = match.getVenueCity();
            // The geocoder query is the venue and the city joined by a comma and a space, for
            // example "Main Stadium, Springfield".
            String address = venue + ", " + city;

            // Geocoding waits on the network, so it runs on a worker thread and the map is set up
            // back on the main thread; a null result covers both "no matches" and any exception
            // thrown by the geocoder.
            new Thread(() -> {
                LatLng venueCoords = geocodeVenue(address);

                cvMap.post(() -> {
                    if (venueCoords != null) {
                        cvMap.setVisibility(View.VISIBLE);

                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(venueCoords, 16));

                        // The marker is built at the geocoded position, with the match venue
                        // and city passed to its builder and the app's marker drawable as its
                        // icon.
                        googleMap.addMarker(new MarkerOptions().position(venueCoords)
                                .title(match.getVenue())
                                .snippet(match.getVenueCity())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)));

                    } else {
                        // Without coordinates the whole map card is removed from the layout
                        // instead of showing an empty map.
                        cvMap.setVisibility(View.GONE);
                    }
                });
            }).start();
        }
    }

    /**
     * Paints the toolbar with the app primary color and makes the title white. The navigation and
     * overflow icons are each passed through DrawableCompat, mutated and given the white color,
     * then set back on the toolbar. mutate() keeps that change from reaching other users of the
     * same drawable resource.
     */
    private void applyToolbarColors() {
        int primaryColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int whiteColor = ContextCompat.getColor(this, android.R.color.white);

        if (toolbar != null) {
            toolbar.setBackgroundColor(primaryColor);
            toolbar.setTitleTextColor(whiteColor);

            // Either icon may be absent, so each is processed only when the toolbar returns one.
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                Drawable tintedIcon = DrawableCompat.wrap(navigationIcon);
                DrawableCompat.setTint(tintedIcon.mutate(), whiteColor);
                toolbar.setNavigationIcon(tintedIcon);
            }

            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable tintedIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(tintedIcon.mutate(), whiteColor);
                toolbar.setOverflowIcon(tintedIcon);
            }
        }
    }

    /**
     * Fills the header and the info list from the match and starts the ads; it dereferences the
     * match freely, so it must only run once the match is known to be non-null.
     */
    private void bindMatchDetails() {
        String localTeamName = match.getLocalTeamName();
        String visitorTeamName = match.getVisitorTeamName();
        // The kickoff converted to local time; it is only shown below in the upcoming case, where
        // the score view displays the time.
        String matchDateTime = DateUtils.convertGmtToLocal(match.getDateTime());

        tvLocalTeam.setText(localTeamName);
        tvVisitorTeam.setText(visitorTeamName);

        // The status is compared case-insensitively against the localized status strings; full
        // time, after extra time and penalties all show a score plus a status label in the timer
        // view.
        if (match.getStatus().equalsIgnoreCase(getString(R.string.ft)) ||
                match.getStatus().equalsIgnoreCase(getString(R.string.aet)) || match.getStatus().equalsIgnoreCase(getString(R.string.pen))) {
            tvTimer.setVisibility(View.VISIBLE);

            if (match.getStatus().equalsIgnoreCase(getString(R.string.pen))) {
                // For penalties each side's text combines its shootout count and its regular
                // score. The local format gets the penalty count first and the visitor format gets
                // it last, so the two halves mirror each other around the match_status format.
                String localScore = String.format(getResources().getString(R.string.penalty_local), match.getPenaltyLocal(), String.valueOf(match.getLocalTeamScore()));
                String visitorScore = String.format(getResources().getString(R.string.penalty_visitor), String.valueOf(match.getVisitorTeamScore()), match.getPenaltyVisitor());
                tvScore.setText(String.format(getResources().getString(R.string.match_status), localScore, visitorScore));
                tvTimer.setText(R.string.pen);
            } else if (match.getStatus().equalsIgnoreCase(getString(R.string.aet))) {
                tvScore.setText(String.format(getResources().getString(R.string.match_status), String.valueOf(match.getLocalTeamScore()), String.valueOf(match.getVisitorTeamScore())));
                tvTimer.setText(R.string.aet);
            } else {
                tvScore.setText(String.format(getResources().getString(R.string.match_status), String.valueOf(match.getLocalTeamScore()), String.valueOf(match.getVisitorTeamScore())));
                tvTimer.setText(R.string.ft);
            }
        } else if (match.getStatus().equalsIgnoreCase(getString(R.string.aban))) {
            tvTimer.setText(R.string.aban);
        } else if (match.getStatus().equalsIgnoreCase(getString(R.string.postpo))) {
            tvTimer.setText(R.string.pp);
        } else {
            tvTimer.setVisibility(View.GONE);
            tvScore.setText(DateUtils.formatTime(matchDateTime, true));
        }

        // Rows are added only for non-empty fields, in the fixed order competition, region, date,
        // stadium, city; a null or empty field simply has no row.
        if (!TextUtils.isEmpty(match.getCompetitionName()))
            layoutMatchInfo.addView(createInfoRow(getString(R.string.competition), match.getCompetitionName()));
        if (!TextUtils.isEmpty(match.getRegion()))
            layoutMatchInfo.addView(createInfoRow(getString(R.string.region), match.getRegion()));
        // The raw date string is passed here; createInfoRow recognizes the date header and does
        // the conversion itself.
        if (!TextUtils.isEmpty(match.getDateTime()))
            layoutMatchInfo.addView(createInfoRow(getString(R.string.date), match.getDateTime()));
        if (!TextUtils.isEmpty(match.getVenue()))
            layoutMatchInfo.addView(createInfoRow(getString(R.string.stadium), match.getVenue()));
        if (!TextUtils.isEmpty(match.getVenueCity()))
            layoutMatchInfo.addView(createInfoRow(getString(R.string.city), match.getVenueCity()));

        //Ads
        AdsHelper.showBannerAd(adView);
        AdsHelper.showInterstitialAd();
    }

    /**
     * Builds one label/value row. The header text decides how the value is treated, so callers
     * must pass the same string resources used in the comparisons below; any other header shows
     * the data unchanged.
     */
    private View createInfoRow(String header, String data) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_match_info_item, null);

        TextView tvHeader = view.findViewById(R.id.tv_header);
        TextView tvValue = view.findViewById(R.id.tv_value);

        tvHeader.setText(header);

        // For the date row the stored value is first converted from GMT to local time and then
        // formatted as a long date.
        if (header.equalsIgnoreCase(getString(R.string.date))) {
            data = DateUtils.convertGmtToLocal(data);
            data = DateUtils.formatLongDate(data);
        } else if (header.equalsIgnoreCase(getString(R.string.time))) {
            data = String.format(getResources().getString(R.string.match_date), DateUtils.formatTime(data, true), DateUtils.formatTime(data, false));
        }

        // For the competition row the passed data is ignored, and the name is rebuilt from the
        // match's competition id, name and region.
        data = (header.equalsIgnoreCase(getString(R.string.competition))) ? AppUtils.getCompetitionTitle(false, match.getCompId(), match.getCompetitionName(), match.getRegion()) : data;

        tvValue.setText(data);

        return view;
    }

    /**
     * Asks the platform geocoder for at most five matches of the given text and keeps only the
     * first; a null list, an empty list or any exception gives null.
     */
    private LatLng geocodeVenue(String locationName) {
        LatLng result = null;
        Geocoder geocoder = new Geocoder(this);
        try {
            List<Address> addressList = geocoder.getFromLocationName(locationName, 5);
            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                result = new LatLng(address.getLatitude(), address.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void addMatchReminder() {
        // Calendar reads (the lookup of an existing event) and writes need the runtime permissions.
        // When one is missing, the request uses code
        // 100, which onRequestPermissionsResult matches, and no reminder is added in this call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 100);
        } else {
            // The helper's boolean result picks the success or the failure toast.
            if (CalendarHelper.addMatchToCalendar(this, match)) {
                Toast.makeText(this, getString(R.string.add_reminder_succ_status), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.add_reminder_fail_status), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled here; any other code only reaches the superclass call.
        switch (requestCode) {

            // Check for Calendar permission
            case 100: {

                // An empty result array or a denial does nothing and shows no message; on grant
                // the reminder is added exactly as in addMatchReminder.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CalendarHelper.addMatchToCalendar(this, match)) {
                        Toast.makeText(this, getString(R.string.add_reminder_succ_status), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, getString(R.string.add_reminder_fail_status), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }

        }
    }
}
