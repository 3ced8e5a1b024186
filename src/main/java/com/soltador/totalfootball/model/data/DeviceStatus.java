package com.soltador.totalfootball.model.data;

/**
 * Reply to the device registration request; no caller reads it.
 */
public class DeviceStatus {
}
