// Stand-in for the audio-editor kit's HAEAiDubbingAudioInfo for this project: not the real SDK; a
// plain, empty object (the stand-in synthesises no audio).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingAudioInfo {
}
