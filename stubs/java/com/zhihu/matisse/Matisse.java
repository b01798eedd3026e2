/*
 * Stand-in for Matisse's com.zhihu.matisse.Matisse (the Zhihu image picker; not served by a
 * registry): Matisse.from(activity).choose(MimeType.ofImage()).maxSelectable(n).forResult(code)
 * opens ui.MatisseActivity, which answers the paths of the chosen images under
 * "extra_result_selection_path".
 */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }
}
