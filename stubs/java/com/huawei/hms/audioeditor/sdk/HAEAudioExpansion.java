// Stand-in for the audio-editor kit's HAEAudioExpansion for this project: not the real SDK; it
// does not decode or encode: "extracting" and "transforming" copy the source bytes to the target
// file on a background thread. Callbacks run on the main looper. Codes: 1001 source missing or
// unreadable, 1002 target not writable.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class HAEAudioExpansion {
    private static final int ERROR_SOURCE = 1001;
    private static final int ERROR_TARGET = 1002;
    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();

    private HAEAudioExpansion() {
    }

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    public void extractAudio(Context context, String srcPath, String outDir, String name,
                             AudioExtractCallBack callBack) {
        File dir = outDir != null && !outDir.isEmpty() ? new File(outDir)
                : new File(Environment.getExternalStorageDirectory(), "Music/AudioEdit/extract");
        String base = name;
        if (base == null || base.isEmpty()) {
            base = srcPath == null ? "audio" : new File(srcPath).getName();
            int dot = base.lastIndexOf('.');
            if (dot > 0) base = base.substring(0, dot);
        }
        copy(srcPath, new File(dir, base + ".aac"), callBack);
    }

    public void transformAudio(Context context, String srcPath, String outPath,
                               AudioExtractCallBack callBack) {
        copy(srcPath, outPath == null ? null : new File(outPath), callBack);
    }

    private static void copy(String srcPath, File out, AudioExtractCallBack callBack) {
        new Thread(() -> {
            File src = srcPath == null ? null : new File(srcPath);
            if (src == null || !src.isFile() || !src.canRead()) {
                post(callBack, cb -> cb.onFail(ERROR_SOURCE));
                return;
            }
            try {
                if (out == null) throw new IOException("no target");
                File parent = out.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                Files.copy(src.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                post(callBack, cb -> cb.onFail(ERROR_TARGET));
                return;
            }
            String path = out.getAbsolutePath();
            post(callBack, cb -> {
                // Progress is reported once, at 100, just before success; the kit reports progress
                // as the work goes on.
                cb.onProgress(100);
                cb.onSuccess(path);
            });
        }, "stand-in-audio-copy").start();
    }

    private interface Call {
        void run(AudioExtractCallBack cb);
    }

    private static void post(AudioExtractCallBack callBack, Call call) {
        if (callBack == null) return;
        new Handler(Looper.getMainLooper()).post(() -> call.run(callBack));
    }
}
