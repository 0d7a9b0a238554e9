// Stand-in for the audio-editor kit's HAEAiDubbingEngine for this project: not the real SDK; no
// network and no audio. Languages and speakers come from a fixed table. speak reports on the main
// looper: onError (1001 empty text, 1002 no API key set on HAEApplication), otherwise onEvent 1
// (start), onRangeStart, onAudioAvailable (empty info) and onEvent 7 (finish). After close, nothing
// more is reported.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.os.Handler;
import android.os.Looper;
import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HAEAiDubbingEngine {
    private static final int EVENT_START = 1;
    private static final int EVENT_FINISH = 7;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private HAEAiDubbingConfig config;
    private HAEAiDubbingCallback callback;
    private boolean closed;

    public HAEAiDubbingEngine(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public List<String> getLanguages() {
        return new ArrayList<>(Arrays.asList("zh-Hans", "en-US"));
    }

    public List<HAEAiDubbingSpeaker> getSpeakerNoRequest(String language) {
        List<HAEAiDubbingSpeaker> list = new ArrayList<>();
        if ("zh-Hans".equals(language)) {
            list.add(new HAEAiDubbingSpeaker("1", "中文女声", language));
            list.add(new HAEAiDubbingSpeaker("2", "中文男声", language));
        } else if ("en-US".equals(language)) {
            list.add(new HAEAiDubbingSpeaker("3", "English female voice", language));
            list.add(new HAEAiDubbingSpeaker("4", "English male voice", language));
        }
        return list;
    }

    /**
     * The config is stored but never read, so volume, speed and speaker type change nothing that
     * speak reports, unlike the kit, where they shape the audio.
     */
    public void updateConfig(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void setAiDubbingCallback(HAEAiDubbingCallback callback) {
        this.callback = callback;
    }

    public String speak(String text, int mode) {
        String id = "utterance-" + NEXT_ID.getAndIncrement();
        HAEAiDubbingCallback cb = callback;
        String key = HAEApplication.getInstance().getApiKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null || closed) return;
            if (text == null || text.isEmpty()) {
                cb.onError(id, new HAEAiDubbingError(1001, "text is empty"));
            } else if (key == null || key.isEmpty()) {
                cb.onError(id, new HAEAiDubbingError(1002, "api key is not set"));
            } else {
                cb.onEvent(id, EVENT_START, null);
                cb.onRangeStart(id, 0, text.length());
                cb.onAudioAvailable(id, new HAEAiDubbingAudioInfo(), 0, null, null);
                cb.onEvent(id, EVENT_FINISH, null);
            }
        });
        return id;
    }

    public void close() {
        closed = true;
        callback = null;
    }
}
