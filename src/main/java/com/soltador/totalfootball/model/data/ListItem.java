/*
 * Empty marker interface; Standing and AdsItem both implement it.
 */
package com.soltador.totalfootball.model.data;

public interface ListItem {
}
