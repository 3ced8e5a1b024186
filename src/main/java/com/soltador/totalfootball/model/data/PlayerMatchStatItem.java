/*
 * Immutable row of three header/value pairs: all six strings are set once in the constructor and
 * only getters are exposed, so changing a row means building a new object. Values are already
 * text, so numbers must be formatted before construction, and nulls pass through untouched.
 */
package com.soltador.totalfootball.model.data;

/**
 * One row of three label/value pairs of a player's match statistics.
 */
public class PlayerMatchStatItem {

    private String header1;
    private String value1;
    private String header2;
    private String value2;
    private String header3;
    private String value3;

    public PlayerMatchStatItem(String header1, String value1, String header2, String value2,
                               String header3, String value3) {
        this.header1 = header1;
        this.value1 = value1;
        this.header2 = header2;
        this.value2 = value2;
        this.header3 = header3;
        this.value3 = value3;
    }

    public String getHeader1() {
        return header1;
    }

    public String getValue1() {
        return value1;
    }

    public String getHeader2() {
        return header2;
    }

    public String getValue2() {
        return value2;
    }

    public String getHeader3() {
        return header3;
    }

    public String getValue3() {
        return value3;
    }
}
