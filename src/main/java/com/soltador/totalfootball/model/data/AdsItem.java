/*
 * An empty ListItem implementation with no data of its own.
 */
package com.soltador.totalfootball.model.data;

public class AdsItem implements ListItem {

}
