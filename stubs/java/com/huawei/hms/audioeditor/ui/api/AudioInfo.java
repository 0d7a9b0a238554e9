// Stand-in for the audio-editor kit's AudioInfo for this project: not the real SDK; one audio file path.
package com.huawei.hms.audioeditor.ui.api;

public class AudioInfo {
    private final String audioPath;

    public AudioInfo(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
