// Stand-in for the audio-editor kit's AudioExtractCallBack for this project: not the real SDK; extraction callbacks.
package com.huawei.hms.audioeditor.sdk;

public interface AudioExtractCallBack {
    void onSuccess(String path);

    void onFail(int errCode);

    void onCancel();

    void onProgress(int progress);
}
