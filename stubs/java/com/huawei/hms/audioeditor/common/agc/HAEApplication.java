// Stand-in for the audio-editor kit's HAEApplication for this project: not the real SDK; only keeps the API key.
package com.huawei.hms.audioeditor.common.agc;

public class HAEApplication {
    private static final HAEApplication INSTANCE = new HAEApplication();
    private volatile String apiKey;

    private HAEApplication() {
    }

    public static HAEApplication getInstance() {
        return INSTANCE;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
