package com.soltador.totalfootball.model.data;

/**
 * One credits entry: the text shown and the link it opens.
 */
public class Credit {

    private String text;
    private String link;

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
