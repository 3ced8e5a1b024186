package com.soltador.totalfootball.fcm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.data.DeviceData;
import com.soltador.totalfootball.model.data.DeviceStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the device's push token to the server. Once the server accepts it, the registration flag
 * is set, so SplashActivity sends it no more.
 */
public class FcmRegistrar {

    private static final String TAG = FcmRegistrar.class.getSimpleName();

    public static void registerToken(Context context, String token) {
        // No stored token, nothing to send.
        if (TextUtils.isEmpty(token))
            return;

        AppController.getInstance().getApplicationComponent().getNetworkService()
                .addDevice(new DeviceData(token)).enqueue(new Callback<DeviceStatus>() {
            @Override
            public void onResponse(Call<DeviceStatus> call, Response<DeviceStatus> response) {
                if (response.isSuccessful())
                    AppPreferences.getInstance().putBoolean("key_fcm_token_registration", true);
            }

            @Override
            public void onFailure(Call<DeviceStatus> call, Throwable t) {
                Log.e(TAG, "Error: " + t.getMessage());
            }
        });
    }
}
