// Stand-in for the audio-editor kit's HAEAiDubbingWarn for this project: not the real SDK; a plain, empty object.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingWarn {
}
