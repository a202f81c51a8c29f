package com.example.admin.flycenterpro.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制到剪切板
 */
public class ClipBoardUtils {

    /**
     * Puts the text on the system clipboard as plain text. The caller shows its own toast.
     */
    public static void copyText(String text, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
