/*
 * Shows one competition, passed under "key_competition", as two tabs: its matches and its table.
 * The toolbar becomes the action bar before the tabs are made, since both fragments set its title.
 */
package com.soltador.totalfootball.ui.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.fragments.MatchFragment;
import com.soltador.totalfootball.ui.fragments.StandingFragment;

public class CompetitionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitions);

        // The toolbar has to be the action bar before getSupportActionBar is called on the next
        // line, because that call would otherwise return null and throw there.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both tabs get the request type (2, one competition) and the competition.
        Bundle bundle = new Bundle();
        // Falls back to 2 when the intent carries no request type, so a caller only needs to pass
        // the competition.
        bundle.putInt("key_request_type", getIntent().getIntExtra("key_request_type", 2));
        // Passed on unchanged; if the intent has no competition, both fragments get null under
        // this key.
        bundle.putParcelable("key_competition", getIntent().getParcelableExtra("key_competition"));

        Fragment matchesFragment = MatchFragment.newInstance();
        // Both fragments get the same Bundle object, so a later change to it would reach both
        // tabs.
        matchesFragment.setArguments(bundle);
        Fragment standingsFragment = StandingFragment.newInstance();
        standingsFragment.setArguments(bundle);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The two fragments are built once in onCreate and handed out here; any position
                // other than 0 gives the table.
                return position == 0 ? matchesFragment : standingsFragment;
            }

            @Override
            public int getCount() {
                // Has to match the two cases used by getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Follows the same position rule as getItem, so tab 0 is labelled matches and tab
                // 1 standings.
                return getString(position == 0 ? R.string.menu_matches : R.string.menu_standings);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The tabs' search item.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply closes this screen rather than rebuilding its parent, and the event still goes
        // on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
