package com.soltador.totalfootball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubcalendar.CalendarProviderStandIn;
import stubserver.FootballServer;

/**
 * The app's start as its host does it (README): the replacement server on this machine, the
 * setting pointing the app at it, the calendar stand-in, the manifest's launcher entry (SplashActivity, or the one named
 * by -Dlauncher=MainActivity) started, each activity it starts followed, and what the last screen
 * shows written to target/start/ as a PNG and its visible text. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        FootballServer server = FootballServer.start(Integer.getInteger("port", 0));
        TestServer.pointAt(server.port());
        // The host holds a calendar provider; here the stand-in serves the match reminder.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, "com.android.calendar");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.soccer.manunited.calendar");
        Intent intent = null;
        for (ResolveInfo info : AppController.getInstance().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.endsWith("." + System.getProperty("launcher", "SplashActivity"))) {
                intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        Activity activity = null;
        for (; intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            System.out.println("start: " + intent);
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle(activity.getWindow().getDecorView());
        }
        View decor = activity.getWindow().getDecorView();
        File dir = new File("target/start");
        dir.mkdirs();
        String name = activity.getClass().getSimpleName();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String text = texts(decor, new StringBuilder()).toString();
        Files.write(new File(dir, name + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.out.println("screen: " + name + (activity.isFinishing() ? " (finished)" : "")
                + ", written to " + dir + "/" + name + ".png and .txt\n" + text);
        server.stop();
    }

    /** Runs the main looper until the visible text has stayed the same for a second (at most 20 s). */
    private static void settle(View root) throws InterruptedException {
        String last = null;
        for (int same = 0, i = 0; same < 10 && i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            String now = texts(root, new StringBuilder()).toString();
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
