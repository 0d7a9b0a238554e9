// Stand-in for the audio-editor kit's HAEAiDubbingSpeaker for this project: not the real SDK; a
// speaker with a numeric name such as "1".
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingSpeaker {
    private final String name;
    private final String speakerDesc;
    private final String language;

    public HAEAiDubbingSpeaker(String name, String speakerDesc, String language) {
        this.name = name;
        this.speakerDesc = speakerDesc;
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }

    public String getLanguage() {
        return language;
    }
}
