/*
 * Launch screen that shows the app name and passes the user on to the teams screen. A push token
 * is registered first if that has not been recorded yet. The team is parsed from a bundled JSON
 * file inside an already-completed Completable, so the parse and the hand-off run on the calling
 * thread, one after the other. openTeamsScreen either forwards the team or shows a toast, and in
 * both cases it closes the splash screen.
 */
package com.soltador.totalfootball.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.fcm.FcmRegistrar;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.util.AppUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity {
    private Team team = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.iv_logo).setVisibility(View.GONE);
        findViewById(R.id.tv_name).setVisibility(View.VISIBLE);


        // The registration flag in preferences decides whether FcmRegistrar is called on each
        // launch with the stored token.
        if (!AppPreferences.getInstance().getBoolean("key_fcm_token_registration", false)) {
            FcmRegistrar.registerToken(this, AppPreferences.getInstance().getString("key_fcm_token"));
        }

        // Completable.complete() calls onSubscribe and then onComplete at once on this thread, so
        // the team is parsed before openTeamsScreen reads it.
        Completable.complete().subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                AppPreferences.getInstance().getInt("key_app_version_code");
                team = new Gson().fromJson(AppUtils.readFile(SplashActivity.this.getString(R.string.team_file)), Team.class);
            }

            @Override
            public void onComplete() {
                openTeamsScreen();
            }

            @Override
            public void onError(Throwable e) {
                openTeamsScreen();
            }
        });
    }

    private void openTeamsScreen() {
        Intent intent = null;
        // A null team (the parse produced nothing) shows a toast and opens no activity. finish
        // runs on both paths, so the splash screen never stays open.
        if (team != null) {
            intent = new Intent(SplashActivity.this, TeamsActivity.class);
            intent.putExtra("key_request_type", 3);
            intent.putExtra("key_team", team);
        } else {
            Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
}
