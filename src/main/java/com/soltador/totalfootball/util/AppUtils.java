package com.soltador.totalfootball.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.graphics.ColorUtils;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    /**
     * Offers the text to the apps that can send it, through the system chooser.
     */
    public static void share(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Reads a bundled asset as UTF-8 text; null when it cannot be read.
     */
    public static String readFile(String asset) {
        try (InputStream in = AppController.getInstance().getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isDarkColor(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    /**
     * The competition's name; with the region added, unless it is international, when asked for.
     */
    public static String getCompetitionTitle(boolean withRegion, int compId, String name, String region) {
        if (!withRegion || region == null || region.equalsIgnoreCase("International")) {
            return name;
        }
        return AppController.getInstance().getString(R.string.comp_spinner, name, region);
    }

    /**
     * "First Last" becomes "F. Last"; a single name stays as it is.
     */
    public static String formatPlayerName(String name) {
        if (name == null || name.trim().indexOf(' ') < 0) {
            return name;
        }
        String trimmed = name.trim();
        return trimmed.charAt(0) + ". " + trimmed.substring(trimmed.lastIndexOf(' ') + 1);
    }
}
