/*
 * Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngineCache: a process-wide map from an
 * id to a FlutterEngine, so a FlutterActivity can reuse a pre-warmed engine.
 */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FlutterEngineCache {
    private static FlutterEngineCache instance;

    private final Map<String, FlutterEngine> cachedEngines = new HashMap<>();

    FlutterEngineCache() {
    }

    public static synchronized FlutterEngineCache getInstance() {
        if (instance == null) {
            instance = new FlutterEngineCache();
        }
        return instance;
    }

    public synchronized boolean contains(String engineId) {
        return cachedEngines.containsKey(engineId);
    }

    public synchronized FlutterEngine get(String engineId) {
        return cachedEngines.get(engineId);
    }

    /** Stores `engine` under `engineId`, replacing any engine stored there; null removes the entry. */
    public synchronized void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            cachedEngines.put(engineId, engine);
        } else {
            cachedEngines.remove(engineId);
        }
    }

    public synchronized void remove(String engineId) {
        cachedEngines.remove(engineId);
    }

    public synchronized void clear() {
        cachedEngines.clear();
    }

    synchronized void removeEngine(FlutterEngine engine) {
        for (Iterator<FlutterEngine> it = cachedEngines.values().iterator(); it.hasNext(); ) {
            if (it.next() == engine) {
                it.remove();
            }
        }
    }
}
