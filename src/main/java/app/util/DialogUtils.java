/*
 * Builds and shows modal alert dialogs that the user can leave only through their buttons.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.mg.base.Logger;

public class DialogUtils {

    /**
     * Adds each button only when its text is non-empty and its listener is non-null. A dialog
     * built without either button therefore has no button for the user to close it.
     */
    public static AlertDialog.Builder createBuilder(Context context, String title,
                                             String negativeText, DialogInterface.OnClickListener negativeOnClickListener,
                                             String positiveText, DialogInterface.OnClickListener positiveOnClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if(!TextUtils.isEmpty(positiveText) && positiveOnClickListener != null) {
            builder.setPositiveButton(positiveText, positiveOnClickListener);
        }

        if(!TextUtils.isEmpty(negativeText) && negativeOnClickListener != null) {
            builder.setNegativeButton(negativeText, negativeOnClickListener);
        }
        return builder;
    }

    public static Dialog showDialog(Context context, String title, String message,
                                             String negativeText, DialogInterface.OnClickListener negativeOnClickListener,
                                             String positiveText, DialogInterface.OnClickListener positiveOnClickListener) {
        final AlertDialog.Builder builder = createBuilder(context, title, negativeText, negativeOnClickListener, positiveText, positiveOnClickListener);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Consuming every back-key event, together with disabling outside touches, leaves the
        // buttons as the only way for the user to dismiss the dialog. Without buttons it stays
        // open until closed in code.
        dialog.setOnKeyListener(new Dialog.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //拦截返回按钮
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // If show throws, the error is only logged and the dialog is still returned even though it
        // was not shown.
        try {
            dialog.show();
        } catch (Throwable e) {
            Logger.logDebug("showDialog " + e);
        }
        return dialog;
    }
}
