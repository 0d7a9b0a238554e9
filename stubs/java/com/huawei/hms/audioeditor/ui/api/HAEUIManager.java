// Stand-in for the audio-editor kit's HAEUIManager for this project: not the real SDK; hands the
// chosen files to whatever app handles the action "com.huawei.hms.audioeditor.EDIT" (extra
// "filePaths", a String ArrayList), and toasts when none is installed.
package com.huawei.hms.audioeditor.ui.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import java.util.ArrayList;

public class HAEUIManager {
    private static final String ACTION_EDIT = "com.huawei.hms.audioeditor.EDIT";
    private static final String EXTRA_FILE_PATHS = "filePaths";
    private static final HAEUIManager INSTANCE = new HAEUIManager();

    private HAEUIManager() {
    }

    public static HAEUIManager getInstance() {
        return INSTANCE;
    }

    public void launchEditorActivity(Context context, AudioEditorLaunchOption option) {
        if (context == null) return;
        ArrayList<String> paths = new ArrayList<>();
        if (option != null && option.getFilePaths() != null) {
            for (AudioInfo info : option.getFilePaths()) {
                if (info != null && info.getAudioPath() != null) paths.add(info.getAudioPath());
            }
        }
        Intent intent = new Intent(ACTION_EDIT);
        intent.putStringArrayListExtra(EXTRA_FILE_PATHS, paths);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装音频编辑器", Toast.LENGTH_SHORT).show();
        }
    }
}
