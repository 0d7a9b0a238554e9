// Stand-in shared by the ad SDK stand-ins' auto-loading ads (interstitial, rewarded video) for this
// project: not the real SDK; no network. Adding a placement starts one load, answered on the main
// looper with "no fill" (AdError "4001"), or, when ATSDK.isStandInFill(), with the placement ready.
// Taking a ready ad for a show loads the next one.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class AutoAdPool {
    private final Set<String> placements = new HashSet<>();
    private final Set<String> ready = new HashSet<>();
    private Consumer<String> loaded;
    private BiConsumer<String, AdError> failed;

    public void init(String[] placementIds, Consumer<String> loaded, BiConsumer<String, AdError> failed) {
        this.loaded = loaded;
        this.failed = failed;
        add(placementIds);
    }

    public void add(String... placementIds) {
        if (placementIds == null) return;
        for (String id : placementIds) {
            if (id != null && placements.add(id) && !ready.contains(id)) load(id);
        }
    }

    public void remove(String... placementIds) {
        if (placementIds == null) return;
        for (String id : placementIds) {
            placements.remove(id);
            ready.remove(id);
        }
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** Uses up the ready ad of the placement for a show; false when none is ready. */
    public boolean take(String placementId) {
        if (!ready.remove(placementId)) return false;
        load(placementId);
        return true;
    }

    private void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!placements.contains(placementId)) return;
            if (ATSDK.isStandInFill()) {
                ready.add(placementId);
                if (loaded != null) loaded.accept(placementId);
            } else if (failed != null) {
                failed.accept(placementId, new AdError("4001", "no fill"));
            }
        });
    }
}
