package com.soltador.totalfootball.model.data;

/**
 * One label and number row of a team's standing details.
 */
public class StandingItem {

    private String name;
    private int points;

    public StandingItem(String name, int points) {
        this.name = name;
        this.points = points;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }
}
