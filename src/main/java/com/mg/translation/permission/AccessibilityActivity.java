/*
 * Shows a full-screen guide that loops an SVGA animation from the app assets under a title built
 * from three string resources, and closes on any tap of the root layout. onCreate sets up the
 * window, inflates the layout and looks up the three views before calling setupContent, which
 * needs those views to be non-null.
 */
package com.mg.translation.permission;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.util.List;

public class AccessibilityActivity extends AppCompatActivity {

    private SVGAImageView svgaView;
    private TextView titleView;
    private LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_transparent);
        svgaView = findViewById(R.id.svgaImageView);
        titleView = findViewById(R.id.title_textview);
        rootView = findViewById(R.id.rootView);
        setupContent();
    }

    /**
     * Asks for dark status and navigation bar icons over the edge-to-edge window; it is protected,
     * so a subclass can replace it.
     */
    protected void setupWindow() {
        EdgeToEdge.enable(this);
        Window window = getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);

        controller.setAppearanceLightNavigationBars(true);
    }

    protected void setupContent() {
        String svgaName = "open_english_chinese.svga";
        // Only a true result from AppUtils.useFuzuGuide switches to the second asset.
        if (AppUtils.useFuzuGuide(getApplicationContext())) {
            svgaName = "open_fuzu_chinese.svga";
        }
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                // On failure only a debug line is logged; the view stays blank, while the title
                // and tap-to-close still work.
                Logger.logDebug("加载出差");
            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // These are set only after decoding succeeds; 1000 loops means 1000 plays before
                // the animation stops.
                svgaView.setLoops(1000);
                svgaView.setVideoItem(videoItem);
                svgaView.startAnimation();
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> it) {

            }
        });
        // For texts A, N and B this yields A "N "B.
        String string = getString(R.string.transparent_title_start_tips) + " \"" + getString(R.string.app_name) + " \"" + getString(R.string.transparent_title_end_tips);
        titleView.setText(string);
        rootView.setOnClickListener(v -> {
            AccessibilityActivity.this.finish();
        });
    }
}
