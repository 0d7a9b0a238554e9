// Stand-in for the audio-editor kit's HAEAiDubbingCallback for this project: not the real SDK; dubbing callbacks.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.os.Bundle;
import android.util.Pair;
import java.util.List;

public interface HAEAiDubbingCallback {
    void onRangeStart(String utteranceId, int start, int end);

    void onAudioAvailable(String utteranceId, HAEAiDubbingAudioInfo audioInfo, int offset,
                          Pair<Integer, Integer> range, Bundle bundle);

    void onWarn(String utteranceId, HAEAiDubbingWarn warn);

    void onEvent(String utteranceId, int eventId, Bundle bundle);

    void onError(String utteranceId, HAEAiDubbingError error);

    void onSpeakerUpdate(List<HAEAiDubbingSpeaker> speakers, List<String> languages,
                         List<String> speakerDescs);
}
