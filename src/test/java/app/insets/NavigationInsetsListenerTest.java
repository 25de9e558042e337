package app.insets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NavigationInsetsListenerTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static boolean drawn(NavigationView view, String field) throws Exception {
        // The flags are private fields of ScrimInsetsFrameLayout, so reflection reads what the
        // listener set.
        Field f = ScrimInsetsFrameLayout.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.getBoolean(view);
    }

    /** Lays out a NavigationView with the listener and checks which insets it chose to draw. */
    private void assertInsets(int topMargin, int navigationBarColor, boolean top, boolean bottom) throws Exception {
        NavigationView nav = new NavigationView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.topMargin = topMargin;
        activity.setContentView(nav, params);
        activity.getWindow().setNavigationBarColor(navigationBarColor);
        // Each flag starts opposite to the expected result, so the assertion fails unless the
        // listener wrote it.
        nav.setDrawTopInsetForeground(!top);
        nav.setDrawBottomInsetForeground(!bottom);
        nav.getViewTreeObserver().addOnGlobalLayoutListener(new NavigationInsetsListener(nav));
        shadowOf(Looper.getMainLooper()).idle(); // the layout pass calls onGlobalLayout
        assertEquals(top, drawn(nav, "drawTopInsetForeground"));
        assertEquals(bottom, drawn(nav, "drawBottomInsetForeground"));
    }

    @Test
    public void insetsFollowPositionSizeAndNavigationBar() throws Exception {
        // At the top with an opaque navigation bar, both insets draw. A transparent bar drops the
        // bottom one, and a 50 px top margin drops both.
        assertInsets(0, Color.BLACK, true, true);
        assertInsets(0, Color.TRANSPARENT, true, false);
        assertInsets(50, Color.BLACK, false, false);
    }
}
