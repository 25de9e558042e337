package app.insets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView view) {
        navigationView = view;
    }

    /** {@inheritDoc} */
    @Override
    public void onGlobalLayout() {
        int[] tmpLocation = new int[2];
        navigationView.getLocationOnScreen(tmpLocation);
        // A top edge at screen y 0 means the view sits under the status bar, so the top inset is
        // drawn. The menu's top padding is NavigationView's own listener's work: its presenter is
        // private.
        boolean isTopInsetDrawable = tmpLocation[1] == 0;
        navigationView.setDrawTopInsetForeground(isTopInsetDrawable);
        Activity activity = null;
        // Unwraps ContextWrapper layers until an Activity turns up; if none is found the bottom
        // inset is left unchanged.
        for (Context context = navigationView.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
        }
        if (activity != null) {
            // Heights match when the view fills the content area, reaching down to the navigation
            // bar.
            boolean isEmpty = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            // A navigation bar color with alpha 0 is fully transparent, so no bottom inset is
            // drawn over it.
            boolean isOpaque = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(isEmpty && isOpaque);
        }
    }
}
