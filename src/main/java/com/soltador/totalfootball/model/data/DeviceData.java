package com.soltador.totalfootball.model.data;

/**
 * Body of the device registration request; no caller fills it.
 */
public class DeviceData {
}
