// Stand-in for MagicaSakura's ThemeUtils: resolves theme colours by id and runs a skin refresh
// through an ExtraRefreshable. No skin switching: a colour id resolves to the app's own colour.
package com.bilibili.magicasakura.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ThemeUtils {

    /** Callback for a skin change: one call for the activity, one for its content view. */
    public interface ExtraRefreshable {
        void refreshGlobal(Activity activity);

        void refreshSpecificView(View view);
    }

    public static int getColorById(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** Re-applies the skin: tells the refreshable about the activity and its content view. */
    public static void refreshUI(Context context, ExtraRefreshable extraRefreshable) {
        Activity activity = getActivity(context);
        if (activity == null || extraRefreshable == null) {
            return;
        }
        extraRefreshable.refreshGlobal(activity);
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            extraRefreshable.refreshSpecificView(content);
        }
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
