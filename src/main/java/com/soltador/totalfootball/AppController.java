package com.soltador.totalfootball;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.soltador.totalfootball.component.ApplicationComponent;
import com.soltador.totalfootball.component.DaggerApplicationComponent;
import com.soltador.totalfootball.di.AppModule;
import com.soltador.totalfootball.model.AppPreferences;

/**
 * The application: holds the instance the rest of the app reaches statically, the preferences and
 * the application component, built once.
 */
public class AppController extends Application {

    private static AppController instance;

    // At most one interstitial is shown per process.
    public static boolean interstitialShown = false;

    // Set when stored data changed behind a list, which then redraws on resume.
    public static boolean shouldRefresh = false;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        // AppPreferences builds its singleton from the instance, so it must be set first.
        instance = this;
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static AppController getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public boolean isAdsEnabled() {
        return !AppPreferences.getInstance().getBoolean("key_ad_free", false);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showMessage(String title, String message) {
        Toast.makeText(this, title + "\n" + message, Toast.LENGTH_LONG).show();
    }
}
