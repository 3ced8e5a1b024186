/*
 * Maps a match event type and its detail text to an icon from the app's drawables, loaded with the
 * AppController application context. The checks run in a fixed order and the first hit wins; a
 * type that matches none returns null.
 */
package com.soltador.totalfootball.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;

public class MatchEventIcons {

    public static Drawable getEventIcon(String matchEvent, String detail) {
        Drawable icon = null;

        // The own-goal test must come before the plain goal test, since both match "goal". detail
        // is only read for goal events.
        if (matchEvent.equalsIgnoreCase("goal") && detail.contains("(o.g.)")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_own_goal);
        }
        else if (matchEvent.equalsIgnoreCase("goal")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_goal);
        }
        else if (matchEvent.equalsIgnoreCase("yellowcard")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_yellow);
        }
        else if (matchEvent.equalsIgnoreCase("redcard")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_red);
        }
        else if (matchEvent.equalsIgnoreCase("yellowred")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_yellow_red);
        }
        else if (matchEvent.equalsIgnoreCase("pen miss")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_penalty_missed);
        }
        else if (matchEvent.contains("penalty")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_penalty);
        }
        else if (matchEvent.contains("subst")) {
            icon = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_substitution);
        }
        return icon;
    }
}
