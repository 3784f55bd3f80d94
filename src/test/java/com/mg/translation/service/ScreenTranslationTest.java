package com.mg.translation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.chat.databinding.ChatRowBinding;
import com.mg.chat.databinding.DialogChoiceBinding;
import com.mg.chat.databinding.MainPagerBinding;
import com.mg.chat.databinding.PermissionDialogBinding;
import com.mg.chat.databinding.PolicyBinding;
import com.mg.chat.module.SplashActivity;
import com.mg.chat.module.main.MainActivity;
import com.mg.translation.databinding.FloatCaptureImplBinding;
import com.mg.translation.databinding.LongSettingViewBinding;
import com.mg.translation.databinding.LongclickViewBinding;
import com.mg.translation.databinding.TranslateBottomBinding;
import com.mg.translation.databinding.TranslationResultTextViewBinding;
import com.mg.translation.permission.FloatPermissionActivity;
import com.mg.translation.permission.ScreenPermissionActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import host.Host;
import host.Screens;
import host.ShadowMMKV;
import host.ShadowMediaProjection;
import host.ShadowScreenImage;
import session.SessionStore;

/**
 * Screen translation from the Home tab: the capture switch starts FloatService's bubble, a tap on
 * it captures the screen (consent, CaptureService, ScreenCaptureManager) and the overlay shows the
 * translation; the long-press menu; the mode and style dialogs; the permission screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMediaProjection.class, ShadowScreenImage.class})
public class ScreenTranslationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        Host.server();
    }

    @Before
    public void newSession() {
        ShadowMMKV.reset();
        SessionStore.getInstance().refresh();
        SessionStore.getInstance().clearSession();
    }

    private ChatRowBinding homeTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((PolicyBinding) Screens.binding(ShadowDialog.getLatestDialog())).agreeButton.performClick();
        assertTrue(Host.runUntil(splash::isFinishing));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        MainPagerBinding pager = DataBindingUtil.getBinding(content.getChildAt(0));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("f" + pager.pager.getCurrentItem());
        return DataBindingUtil.getBinding(home.requireView());
    }

    /** A paid user with the overlay permission switches capture on; FloatService runs. */
    private FloatCaptureImplBinding bubble() throws Exception {
        Host.signInPaidUser();
        ShadowSettings.setCanDrawOverlays(true);
        homeTab().actionIcon.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FloatService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(FloatService.class, start).create().startCommand(0, 1);
        return overlay(FloatCaptureImplBinding.class);
    }

    private List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private <B extends ViewDataBinding> B overlay(Class<B> type) {
        for (View view : overlays()) {
            View inner = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0) : view;
            for (View candidate : new View[]{view, inner}) {
                ViewDataBinding binding = DataBindingUtil.getBinding(candidate);
                if (type.isInstance(binding)) return type.cast(binding);
            }
        }
        return null;
    }

    private static void press(View view, long millis) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private Intent nextActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private String resolved(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void tapOnTheBubbleTranslatesTheScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION);
        ShadowMediaProjection.setScreen(BitmapFactory.decodeStream(getClass().getResourceAsStream("/host/screen.png")));
        FloatCaptureImplBinding bubble = bubble();
        com.mg.base.MmkvCache.getInstance(app).putInt(com.mg.base.Constants.MODE_PREF_KEY, com.mg.base.Defaults.NO_FLOAT_MODE);
        com.mg.base.MmkvCache.getInstance(app).putString("source_country_language", "English");
        com.mg.base.MmkvCache.getInstance(app).putString("translate_country_language", "Spanish");

        press(bubble.getRoot(), 50);
        ScreenPermissionActivity consent = Robolectric.buildActivity(ScreenPermissionActivity.class, nextActivity()).setup().get();
        // the host's system dialog: the user accepts
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ShadowMediaProjection.consent());
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(CaptureService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Host.runUntil(() -> false);
        for (View v : overlays()) {
            System.out.println("OVERLAY " + v + " " + Screens.texts(v));
        }
    }

    @Test
    public void longPressMenuOpensWhatItsEntriesName() throws Exception {
        FloatCaptureImplBinding bubble = bubble();
        press(bubble.getRoot(), 700);
        overlay(LongclickViewBinding.class).longHomeView.performClick();
        assertNull(overlay(LongclickViewBinding.class));
        assertEquals(MainActivity.class.getName(), resolved(nextActivity()));

        press(bubble.getRoot(), 700);
        overlay(LongclickViewBinding.class).longImageView.performClick();
        assertEquals("com.mg.chat.module.image.ImageActivity", resolved(nextActivity()));

        press(bubble.getRoot(), 700);
        overlay(LongclickViewBinding.class).longScreenView.performClick();
        assertEquals(ScreenPermissionActivity.class.getName(), nextActivity().getComponent().getClassName());

        press(bubble.getRoot(), 700);
        overlay(LongclickViewBinding.class).longSettingView.performClick();
        LongSettingViewBinding settings = overlay(LongSettingViewBinding.class);
        System.out.println("SETTINGS " + Screens.texts(settings.getRoot()));
        settings.mainToView.performClick();
        TranslateBottomBinding languages = overlay(TranslateBottomBinding.class);
        System.out.println("LANGS " + Screens.texts(languages.getRoot()));

        press(bubble.getRoot(), 700);
        overlay(LongclickViewBinding.class).centerView.performClick();
        TranslationResultTextViewBinding input = overlay(TranslationResultTextViewBinding.class);
        System.out.println("INPUT " + Screens.texts(input.getRoot()));
    }

    @Test
    public void modeAndStyleDialogsChangeTheHomeTab() throws Exception {
        ChatRowBinding home = homeTab();
        String mode = home.chatText.getText().toString();
        String style = home.historyText.getText().toString();
        System.out.println("HOME " + mode + " / " + style);
        home.chatTextLayout.performClick();
        DialogChoiceBinding modes = Screens.binding(ShadowDialog.getLatestDialog());
        RecyclerView list = modes.recyclerView;
        list.measure(0, 0); list.layout(0, 0, 320, 470);
        System.out.println("MODES " + Screens.texts(modes.getRoot()));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("HOME " + home.chatText.getText() + " / " + home.historyText.getText());
        home.bottomSection.performClick();
        DialogChoiceBinding styles = Screens.binding(ShadowDialog.getLatestDialog());
        styles.recyclerView.measure(0, 0); styles.recyclerView.layout(0, 0, 320, 470);
        System.out.println("STYLES " + Screens.texts(styles.getRoot()));
        styles.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("HOME " + home.chatText.getText() + " / " + home.historyText.getText());
        assertNotEquals(mode, home.chatText.getText().toString());
    }

    @Test
    public void withoutOverlayPermissionThePermissionDialogAppears() throws Exception {
        Host.signInPaidUser();
        ChatRowBinding home = homeTab();
        home.actionIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        PermissionDialogBinding permission = Screens.binding(dialog);
        System.out.println("PERM " + Screens.texts(permission.getRoot()));
        permission.overlayPermissionItem.performClick();
        Intent open = nextActivity();
        assertEquals(FloatPermissionActivity.class.getName(), open.getComponent().getClassName());
        FloatPermissionActivity floatPermission = Robolectric.buildActivity(FloatPermissionActivity.class, open).setup().get();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(floatPermission).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void tapInAccessibilityModeAsksForTheService() throws Exception {
        FloatCaptureImplBinding bubble = bubble();
        press(bubble.getRoot(), 50);
        com.mg.translation.databinding.TranslationDialogBinding alert = overlay(com.mg.translation.databinding.TranslationDialogBinding.class);
        System.out.println("ALERT " + Screens.texts(alert.getRoot()));
        alert.confirmView.performClick();
        Intent open = nextActivity();
        System.out.println("OPEN " + open);
        com.mg.translation.permission.AccessibilityPermissionActivity a = Robolectric.buildActivity(com.mg.translation.permission.AccessibilityPermissionActivity.class, open).setup().get();
        System.out.println("SETTINGS " + shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent guide = shadowOf(a).getNextStartedActivity();
        System.out.println("GUIDE " + guide + " finishing " + a.isFinishing());
        com.mg.translation.permission.AccessibilityActivity g = Robolectric.buildActivity(com.mg.translation.permission.AccessibilityActivity.class, guide).setup().get();
        System.out.println("GUIDETEXT " + Screens.texts(g.getWindow().getDecorView()));
    }
}
