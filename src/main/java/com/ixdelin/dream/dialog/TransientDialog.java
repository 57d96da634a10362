package com.ixdelin.dream.dialog;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

/**
 * A short-lived message dialog: it shows a title and a message and closes itself after two
 * seconds.
 */
public class TransientDialog {

    private final Context context;

    public TransientDialog(Context context) {
        this.context = context;
    }

    public void showTransientDialogWithOutAction(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        dialog.show();
        new Handler().postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 2000);
    }
}
