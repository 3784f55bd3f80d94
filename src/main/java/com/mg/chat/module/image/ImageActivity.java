/*
 * Takes ACTION_VIEW or ACTION_SEND intents that may carry an image URI and shows a
 * CameraTranslateFragment for it in the frame container. onCreate and onNewIntent both go through
 * handleIntent. handleIntent also sets the flag that onDestroy reads to decide whether to start
 * MainActivity. A configuration change swaps in a new fragment with no URI. The frame is padded
 * for the system bars on every side except the top.
 */
package com.mg.chat.module.image;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.mg.chat.R;
import com.mg.chat.base.BaseActivity;
import com.mg.chat.databinding.FrameLayoutBinding;
import com.mg.chat.module.main.MainActivity;

/**
 * Hosts a single CameraTranslateFragment in R.id.frame and, once an intent carrying an image is
 * handled, opens MainActivity when destroyed.
 */
public class ImageActivity extends BaseActivity<FrameLayoutBinding> {

    private CameraTranslateFragment contentFragment;

    //是否需要返回到MainActivity
    private boolean shouldReturnToMain = false;

    /**
     * Both actions need a non-null MIME type. The URI comes from getData, falling back to the
     * stream extra. Any other action, or a missing type, still shows a fragment, with a null URI.
     */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        Uri imageUri = null;
        // Reset on every call; set below only when an image URI is found, so onDestroy then opens
        // MainActivity.
        shouldReturnToMain = false;
        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action)) {
            if (type != null) {
                imageUri = intent.getData();
                if (imageUri == null) {
                    // 某些应用需要从Intent extra里获取
                    imageUri = intent.getParcelableExtra("android.intent.extra.STREAM");
                }
                if (imageUri != null) {
                    shouldReturnToMain = true;
                }
            }
        }
        contentFragment = CameraTranslateFragment.newInstance(imageUri);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, contentFragment).commit();
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new fragment is built from null, so an image URI shown before the change is not
        // passed to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, CameraTranslateFragment.newInstance(null)).commit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(shouldReturnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 处理新的 Intent
        handleIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_layout;
    }

    @Override
    protected void setupInsets() {
        super.setupInsets();
        ViewCompat.setOnApplyWindowInsetsListener(binding.frame, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Top padding is left at 0, while left, right and bottom follow the system bar insets.
            v.setPadding(insets.left, 0, insets.right, insets.bottom);
            return windowInsets;
        });
    }
}
