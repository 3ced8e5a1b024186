package com.soltador.totalfootball.model.data;

/**
 * Section title placed among ListItem rows, for example a date, competition or position.
 */
public class HeaderItem implements ListItem {

    private String header;

    public HeaderItem(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
