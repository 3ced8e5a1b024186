package com.soltador.totalfootball.model.data;

/**
 * Body of the device registration request: the device's push token (FcmRegistrar).
 */
public class DeviceData {

    private String token;

    public DeviceData(String token) {
        this.token = token;
    }
}
