/*
 * Base activity that inflates a data-binding layout named by subclasses and gives them ordered
 * hooks for setup. onCreate styles the system bars, sets the content view, then calls setupInsets
 * and initListeners, so these hooks can use binding. The activity keeps one reusable loading
 * dialog and at most one confirm dialog, and dismisses both in onDestroy. Pause and resume are
 * reported to MobclickAgent unless a subclass clears analyticsEnabled.
 */
package com.mg.chat.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.chat.R;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.dialog.TextDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity <B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Read on every onPause and onResume, so a subclass that clears it in onCreate stops both
     * reports.
     */
    protected boolean analyticsEnabled = true;

    /**
     * Null until DataBindingUtil.setContentView runs in onCreate; subclass code that uses it must
     * run after super.onCreate.
     */
    protected B binding;

    protected TextDialog loadingDialog;
    private MessageDialog confirmDialog;

    public void showLoading() {
        showLoading(false, null);
    }

    public void showLoading(boolean canCanCel, String message) {
        // Created once and reused until dismissLoading clears it; the next call after that builds
        // a new dialog.
        if (loadingDialog == null) {
            loadingDialog = new TextDialog(this, true);
        }
        loadingDialog.setCancelable(canCanCel);
        // A null or empty message leaves the dialog's current text, which on a reused dialog can
        // be the message from an earlier call.
        if (!TextUtils.isEmpty(message)) {
            loadingDialog.setMessageText(message);
        }
        loadingDialog.setCanceledOnTouchOutside(canCanCel);
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System bars are set up before the content view is inflated; setupInsets runs after,
        // because subclasses attach inset listeners to views held in binding.
        setupSystemBars();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initData();
        setupInsets();
        initListeners();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home id is the up arrow enabled by setupToolbar; closing the activity handles it,
        // and other ids go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (analyticsEnabled) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsEnabled) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before the superclass destroys the activity, so no dialog
        // window stays attached to it.
        dismissLoading();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        super.onDestroy();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void initData() {
    }

    protected void initListeners() {
    }

    protected abstract int getLayoutId();

    protected void setupSystemBars() {
        EdgeToEdge.enable(this);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        // Light-appearance icons are turned off, which gives light icons that stay visible on the
        // black navigation bar set below.
        controller.setAppearanceLightNavigationBars(false);
        // Keep the navigation bar black.
        window.setNavigationBarColor(Color.BLACK);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Stop the system from drawing its own contrast backdrop behind the navigation bar.
            window.setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Empty hook; subclasses override it to install inset listeners once binding exists.
     */
    protected void setupInsets() {
    }

    /**
     * A null toolbar is ignored; otherwise setSupportActionBar makes getSupportActionBar return
     * this toolbar's action bar, so the calls below apply to it.
     */
    protected void setupToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    public void showConfirmDialog(String title, MessageDialog.ConfirmListener listener) {
        showConfirmDialog(title, null, listener);
    }

    public void showConfirmDialog(String title, String buttonText, MessageDialog.ConfirmListener listener) {
        // A dialog that is still open is dismissed and replaced, so at most one confirm dialog
        // exists at a time.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new MessageDialog(this, R.style.DialogTheme);
        confirmDialog.show();
        confirmDialog.setTitleText(title);
        // A null button text or listener leaves the dialog's own defaults in place.
        if (null != buttonText) {
            confirmDialog.setConfirmText(buttonText);
        }
        if (null != listener) {
            confirmDialog.setListener(listener);
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(CharSequence text) {
        // The application context is used, so the toast holds no reference to this activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
