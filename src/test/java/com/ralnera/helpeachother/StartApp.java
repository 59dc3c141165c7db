package com.ralnera.helpeachother;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.HelpServer;

/**
 * The README's start command (not part of the test run): the server stand-in on this machine, then the
 * app from its launcher under Robolectric, through the splash (and the guide on a first launch) to the
 * screen it reaches, whose texts are printed and whose picture goes to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HelpServer server = HelpServer.start(Integer.parseInt(System.getProperty("helpeachother.server").replaceAll(".*:(\\d+).*", "$1")));
        try {
            Activity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            // The splash counts down on its own timer, then opens the guide (first launch) or home.
            while (!screen.isFinishing()) idle(100);
            Intent next = shadowOf(screen).getNextStartedActivity();
            Class<? extends Activity> first = next.getComponent().getClassName().equals(GuideActivity.class.getName())
                    ? GuideActivity.class : HomeActivity.class;
            screen = Robolectric.buildActivity(first, next).setup().get();
            if (screen instanceof GuideActivity) {
                screen.findViewById(R.id.guide_start).performClick();
                screen = Robolectric.buildActivity(HomeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            }
            // The plan counts come from the server.
            idle(2000);
            View root = screen.getWindow().getDecorView();
            System.out.println("== " + screen.getClass().getSimpleName());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
