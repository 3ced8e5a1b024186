/*
 * Lists the libraries the app is built with, each opening its project page when tapped
 * (CreditsAdapter does that). The credits ship with the app as the asset credits.json.
 */
package com.soltador.totalfootball.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Credit;
import com.soltador.totalfootball.ui.adapters.CreditsAdapter;
import com.soltador.totalfootball.util.AppUtils;

import java.util.List;

public class CreditsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);

        // The toolbar has to be the action bar before the next two calls, which would otherwise
        // get null.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.credits);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Parses the asset's JSON array into a List of Credit. The anonymous TypeToken subclass
        // keeps the generic element type, which a plain class literal would lose, so that Gson
        // builds Credit objects rather than maps.
        List<Credit> credits = new Gson().fromJson(AppUtils.readFile("credits.json"), new TypeToken<List<Credit>>() {}.getType());
        recyclerView.setAdapter(new CreditsAdapter(credits));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only closes this screen; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
