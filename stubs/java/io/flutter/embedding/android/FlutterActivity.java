/*
 * Stand-in for Flutter's io.flutter.embedding.android.FlutterActivity. No Flutter UI is drawn (the
 * engine is not part of this build): the activity shows an empty view. In onCreate it takes the
 * engine named by the intent extra "cached_engine_id" from FlutterEngineCache, or makes its own and
 * runs the default Dart entry point, then calls configureFlutterEngine(engine) so subclasses can set
 * up their channels. An engine the activity made itself is destroyed with it in onDestroy.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends Activity {
    protected static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine flutterEngine;
    private boolean engineFromCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = getCachedEngineId();
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '"
                        + cachedEngineId + "'");
            }
            engineFromCache = true;
        } else {
            flutterEngine = new FlutterEngine(this);
            engineFromCache = false;
        }
        configureFlutterEngine(flutterEngine);
        // The entry point runs here in onCreate, while Flutter's own activity runs it in onStart.
        if (!flutterEngine.getDartExecutor().isExecutingDart()) {
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        }
        setContentView(new FrameLayout(this));
    }

    /** Hook for subclasses to register channels/plugins on the engine; the default does nothing. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** Hook called before an engine is let go of in onDestroy; the default does nothing. */
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The engine this activity runs (public here so a host or test can play the Dart side). */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getCachedEngineId() {
        return getIntent() == null ? null : getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
    }

    /**
     * This stub ignores the destroy_engine_with_activity extra, which Flutter's activity reads
     * here.
     */
    public boolean shouldDestroyEngineWithHost() {
        return !engineFromCache;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            if (shouldDestroyEngineWithHost()) {
                flutterEngine.destroy();
            }
            flutterEngine = null;
        }
        super.onDestroy();
    }
}
