// Stand-in for the audio-editor kit's AudioEditorLaunchOption for this project: not the real SDK;
// only carries the files to open.
package com.huawei.hms.audioeditor.ui.api;

import java.util.ArrayList;
import java.util.List;

public class AudioEditorLaunchOption {
    private final List<AudioInfo> filePaths;

    private AudioEditorLaunchOption(List<AudioInfo> filePaths) {
        this.filePaths = filePaths;
    }

    public List<AudioInfo> getFilePaths() {
        return filePaths;
    }

    public static class Builder {
        private final List<AudioInfo> filePaths = new ArrayList<>();

        public Builder setFilePaths(List<AudioInfo> paths) {
            filePaths.clear();
            if (paths != null) filePaths.addAll(paths);
            return this;
        }

        public AudioEditorLaunchOption build() {
            return new AudioEditorLaunchOption(new ArrayList<>(filePaths));
        }
    }
}
