/*
 * Writes plain text to the clipboard and reads the first item of the primary clip back as text,
 * turning a missing, blank or unreadable clip into an empty string.
 */
package com.mirotra.base.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.content.ContextCompat;

public final class ClipboardUtil {
  public static void setClipboardText(Context context, String text) {
    ContextCompat.getSystemService(context, ClipboardManager.class).setText(text);
  }

  public static String getClipboardText(ContextWrapper context) {
    ClipboardManager cm = ContextCompat.getSystemService(context, ClipboardManager.class);
    if (!cm.hasPrimaryClip()) {
      return "";
    }

    String clip;
    try {
      // String.valueOf turns a null getText into the string "null", which the check below maps to
      // empty.
      clip = String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }
    catch (Error e) {
      return "";
    }

    if (clip.trim().isEmpty()) {
      return "";
    }
    if (clip.equals("null")) {
      return "";
    }
    return clip;
  }
}
