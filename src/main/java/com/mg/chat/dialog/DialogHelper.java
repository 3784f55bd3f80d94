package com.mg.chat.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.mg.chat.R;

/**
 * Static builders for standard AlertDialogs. Every variant ends in showCustomDialog and returns a
 * dialog that is already showing.
 */
public class DialogHelper {

    /**
     * 显示一个包含确定和取消按钮的确认弹窗，只为“确定”按钮设置回调。
     *
     * @param activity 当前的 Activity 上下文，用于加载字符串资源。
     * @param message  要显示的消息内容。
     * @param listener 当点击“确定”按钮时执行的回调。
     */
    public static AlertDialog showAlert(Activity activity, String message, DialogInterface.OnClickListener listener) {
        // Only confirm has a callback. Cancel just closes the dialog.
        return showConfirm(activity, message, listener, null);
    }

    /**
     * 显示一个包含确定和取消按钮的弹窗。
     *
     * @param activity         当前的 Activity 上下文。
     * @param message          要显示的消息内容。
     * @param positiveListener （可选）点击“确定”按钮时执行的回调。
     * @param negativeListener （可选）点击“取消”按钮时执行的回调。
     */
    public static AlertDialog showConfirm(Activity activity, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        return showWithButtons(activity, null, message, activity.getString(R.string.confirm), activity.getString(R.string.cancel), positiveListener, negativeListener);
    }

    /**
     * 显示一个带标题和自定义确认按钮文本的弹窗。
     *
     * @param activity     当前的 Activity 上下文。
     * @param title        弹窗的标题。
     * @param message      要显示的消息内容。
     * @param buttonText   确认按钮上显示的文字。
     * @param listener     当点击按钮时执行的回调。
     */
    public static AlertDialog showTitledAlert(Activity activity, String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        // The cancel button is always shown with its default text and has no callback.
        return showWithButtons(activity, title, message, buttonText, activity.getString(R.string.cancel), listener, null);
    }

    /**
     * 显示一个功能最全的弹窗，包含标题、消息、两个自定义按钮和各自的点击监听器。
     *
     * @param activity         当前的 Activity 上下文。
     * @param title            （可选）弹窗的标题。
     * @param message          要显示的消息内容。
     * @param positiveText     确认按钮的文本。
     * @param negativeText     取消按钮的文本。
     * @param positiveListener 点击确认按钮时的回调。
     * @param negativeListener 点击取消按钮时的回调。
     */
    public static AlertDialog showWithButtons(Activity activity, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        return showCustomDialog(activity, title, message, positiveText, negativeText, positiveListener, negativeListener, null);
    }

    /**
     * 一个最灵活的弹窗方法，除了包含 showWithButtons 的所有功能外，还支持设置弹窗消失时的回调。
     *
     * @param activity         当前的 Activity 上下文。
     * @param title            （可选）弹窗的标题。
     * @param message          要显示的消息内容。
     * @param positiveText     确认按钮的文本。
     * @param negativeText     取消按钮的文本。
     * @param positiveListener 点击确认按钮时的回调。
     * @param negativeListener 点击取消按钮时的回调。
     * @param dismissListener  （可选）弹窗被关闭（无论通过按钮、返回键还是点击外部）时执行的回调。
     */
    public static AlertDialog showCustomDialog(Activity activity, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(message);

        // A null or empty button text omits that button. Passing empty text for both gives a
        // dialog with no buttons.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }

        // dismissListener may be null. When set, it fires on every close, including the automatic
        // close after a button tap.
        builder.setOnDismissListener(dismissListener);

        // show() must run on the UI thread while the activity's window is still valid.
        return builder.show();
    }

    /**
     * 显示一个带有标题、确定和取消按钮的弹窗。
     *
     * @param activity         当前的 Activity 上下文。
     * @param title            标题。
     * @param message          消息内容。
     * @param positiveListener （可选）点击“确定”按钮时执行的回调。
     */
    public static void showMessage(Activity activity, String title, String message, DialogInterface.OnClickListener positiveListener) {
        // Same buttons as showConfirm, but with a title, and the dialog is not returned.
        showWithButtons(activity, title, message, activity.getString(R.string.confirm), activity.getString(R.string.cancel), positiveListener, null);
    }
}
