package com.calnonex.bluetooth.pairing.app.auto.connect;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README start command: runs the app in Robolectric as its host (AppClass is created by
 * Robolectric), goes SplashAct -> Start -> MainAct and prints what MainAct shows.
 * Not a test (the name does not end in Test): mvn -B -ntp -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        // Host: a device's networks are named WIFI / MOBILE; Robolectric leaves the names null.
        SplashActTest.nameNetworks(RuntimeEnvironment.getApplication(), true);

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // The loop polls in 100 ms steps of looper time and gives up after 10 s, so a missing
        // button fails instead of looping forever.
        for (int ms = 0; splash.startButton.getVisibility() != View.VISIBLE; ms += 100) {
            if (ms > 10_000) throw new AssertionError("Start button never appeared");
            looper.idleFor(Duration.ofMillis(100));
        }
        splash.startButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Start may open the next screen only after posted work runs, so the loop polls the same
        // way. Each getNextStartedActivity call consumes the intent.
        for (int ms = 0; next == null; ms += 100, next = shadowOf(splash).getNextStartedActivity()) {
            if (ms > 10_000) throw new AssertionError("Start opened nothing");
            looper.idleFor(Duration.ofMillis(100));
        }
        // MainAct is built from the captured intent so it receives the same extras.
        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        System.out.println("MainAct shows:");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views are skipped along with their children, so only what is visible is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
