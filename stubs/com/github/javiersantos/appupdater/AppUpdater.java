/*
 * Stand-in for the update checker that asks the app store for the latest version (the library is
 * not served). The store can't be reached here, so it reports no version unless a test sets one
 * with setStoreVersion. When the reported version is newer than the installed versionName, start()
 * shows a dialog with the given texts, icon and listeners.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private static final String DONT_SHOW_AGAIN = "appupdater_dont_show_again";
    private static String storeVersion;

    private final Context context;
    private UpdateFrom updateFrom;
    private String title, content, buttonUpdate, buttonDoNotShowAgain, buttonDismiss;
    private DialogInterface.OnClickListener updateListener, dismissListener;
    private int icon;
    private boolean cancelable = true;
    private AlertDialog dialog;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /** The latest version that the store reports; null (the default) when it reports none. */
    public static void setStoreVersion(String version) {
        storeVersion = version;
    }

    public void setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
    }

    public void setTitleOnUpdateAvailable(String title) {
        this.title = title;
    }

    public void setContentOnUpdateAvailable(String content) {
        this.content = content;
    }

    public void setButtonUpdate(String text) {
        buttonUpdate = text;
    }

    public void setButtonDoNotShowAgain(String text) {
        buttonDoNotShowAgain = text;
    }

    public void setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        updateListener = listener;
    }

    public void setButtonDismiss(String text) {
        buttonDismiss = text;
    }

    public void setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        dismissListener = listener;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void start() {
        final SharedPreferences prefs = context.getSharedPreferences("AppUpdater", Context.MODE_PRIVATE);
        if (updateFrom == null || storeVersion == null || prefs.getBoolean(DONT_SHOW_AGAIN, false)
                || !isNewer(storeVersion, installedVersion())) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setIcon(icon)
                .setCancelable(cancelable)
                .setPositiveButton(buttonUpdate, updateListener)
                .setNegativeButton(buttonDismiss, dismissListener)
                .setNeutralButton(buttonDoNotShowAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private String installedVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** Compares dotted versions number by number, so 1.10 is newer than 1.9. */
    private static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
