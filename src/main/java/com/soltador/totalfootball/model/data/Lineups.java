/*
 * Holds two lists of Lineup entries, one for the local side and one for the visitor side, through
 * plain accessors; either list stays null until it is set.
 */
package com.soltador.totalfootball.model.data;

import java.util.List;

public class Lineups {

    private List<Lineup> localTeam;
    private List<Lineup> visitorTeam;

    public List<Lineup> getLocalTeam() {
        return localTeam;
    }

    public void setLocalTeam(List<Lineup> localTeam) {
        this.localTeam = localTeam;
    }

    public List<Lineup> getVisitorTeam() {
        return visitorTeam;
    }

    public void setVisitorTeam(List<Lineup> visitorTeam) {
        this.visitorTeam = visitorTeam;
    }
}
