/*
 * Stand-in for the Graffiti doodle library's cn.hzw.graffiti.GraffitiActivity (an image doodle
 * editor). No editor here: the activity hands the image back unchanged. With a readable image it
 * finishes with RESULT_OK and the same path under KEY_IMAGE_PATH; with no path or a missing file
 * it finishes with RESULT_ERROR.
 */
package cn.hzw.graffiti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

public class GraffitiActivity extends Activity {
    public static final String KEY_PARAMS = "key_graffiti_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";
    public static final int RESULT_ERROR = -111;

    /** Opens the editor for params.mImagePath; the answer comes to onActivityResult(requestCode). */
    public static void startActivityForResult(Activity activity, GraffitiParams params, int requestCode) {
        Intent intent = new Intent(activity, GraffitiActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GraffitiParams params = getIntent() == null ? null : getIntent().getParcelableExtra(KEY_PARAMS);
        String path = params == null ? null : params.mImagePath;
        // No editor opens, unlike the library: the activity finishes at once and never reads
        // mSavePath.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            setResult(RESULT_ERROR, new Intent());
        } else {
            Intent result = new Intent();
            result.putExtra(KEY_IMAGE_PATH, path);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
