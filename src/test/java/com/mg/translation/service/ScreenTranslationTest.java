/*
 * Exercises screen translation from the Home tab end to end on Robolectric, with
 * ShadowMediaProjection and ShadowScreenImage in place of the platform's screen capture. Each test
 * starts on a new phone with TranslationManager reloaded. Most tests begin with switchCaptureOn,
 * which signs in a paid user, allows overlays, taps the Home switch and starts FloatService from
 * the intent that the tap queued. Overlay windows are found by their data-binding class through
 * overlay(). Gestures are sent as raw MotionEvents by touch(), which advances the main looper
 * between events. Every service a test starts is kept in services and destroyed after the test.
 */
package com.mg.translation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.base.Constants;
import com.mg.base.Defaults;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.databinding.ChatRowBinding;
import com.mg.chat.databinding.DialogChoiceBinding;
import com.mg.chat.databinding.PermissionDialogBinding;
import com.mg.chat.module.home.HomeFragment;
import com.mg.chat.module.image.ImageActivity;
import com.mg.chat.module.main.MainActivity;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.FloatCaptureImplBinding;
import com.mg.translation.databinding.LongSettingViewBinding;
import com.mg.translation.databinding.LongclickViewBinding;
import com.mg.translation.databinding.TranslateBottomBinding;
import com.mg.translation.databinding.TranslationAlertDialogBinding;
import com.mg.translation.databinding.TranslationDialogBinding;
import com.mg.translation.databinding.TranslationResultCaptureBinding;
import com.mg.translation.databinding.TranslationResultTextViewBinding;
import com.mg.translation.permission.AccessibilityActivity;
import com.mg.translation.permission.AccessibilityPermissionActivity;
import com.mg.translation.permission.FloatPermissionActivity;
import com.mg.translation.permission.ScreenPermissionActivity;
import com.mg.translation.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.App;
import host.Host;
import host.Screens;
import host.ShadowMediaProjection;
import host.ShadowScreenImage;

/**
 * Screen translation from the Home tab: the capture switch starts FloatService's bubble, a tap on
 * it captures the screen (consent, CaptureService, ScreenCaptureManager) and the overlay shows the
 * translation; the bubble's long-press menu; the mode and style dialogs; the permission screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMediaProjection.class, ShadowScreenImage.class})
public class ScreenTranslationTest {
    // One application object serves the preferences, the queues of started intents and the system
    // services that all helpers read.
    private final Application app = RuntimeEnvironment.getApplication();
    /** The services a test starts, destroyed after it as the phone's process ends. */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void closeWindows() {
        // Each controller recorded through started() is destroyed here, so no FloatService or
        // CaptureService outlives its test.
        services.forEach(ServiceController::destroy);
        Host.closeWindows();
    }

    @Before
    public void newSession() throws Exception {
        Host.newPhone();
        // The reload follows Host.newPhone, so TranslationManager works from the new phone's
        // stored settings.
        TranslationManager.getInstance(app).reload();
    }

    private static ChatRowBinding homeTab() throws Exception {
        // The Home tab's root view carries a ChatRowBinding, which DataBindingUtil hands back.
        HomeFragment home = App.tab(App.start().get(), R.id.home);
        return DataBindingUtil.getBinding(home.requireView());
    }

    /** A paid user with the overlay permission switches capture on from the Home tab. */
    private ServiceController<FloatService> switchCaptureOn() throws Exception {
        Host.signInPaidUser();
        // Without the overlay permission the switch shows a permission dialog instead of starting
        // the service, as the upgrade test shows.
        ShadowSettings.setCanDrawOverlays(true);
        homeTab().actionIcon.performClick();
        // The Home click only queues the start intent. The service is built from that same intent
        // so its extras reach onStartCommand, where 0 and 1 are the flags and the start id.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FloatService.class.getName(), start.getComponent().getClassName());
        return started(Robolectric.buildService(FloatService.class, start).create().startCommand(0, 1));
    }

    // Records the controller for closeWindows and returns it unchanged, so calls can be chained.
    private <S extends Service> ServiceController<S> started(ServiceController<S> service) {
        services.add(service);
        return service;
    }

    /** The binding of the overlay window of this kind, or null. */
    private <B extends ViewDataBinding> B overlay(Class<B> type) {
        // Robolectric's shadow lists every view added through the app's WindowManager.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            // A window root may be a ViewGroup wrapper whose first child holds the binding, so
            // both are checked, and the first window with a matching binding wins.
            View inner = window instanceof ViewGroup && ((ViewGroup) window).getChildCount() > 0 ? ((ViewGroup) window).getChildAt(0) : window;
            for (View view : new View[]{window, inner}) {
                if (type.isInstance(DataBindingUtil.getBinding(view))) return type.cast(DataBindingUtil.getBinding(view));
            }
        }
        return null;
    }

    /** A finger down on the view, moved by (dx, dy) after holdMillis, then up. */
    private static void touch(View view, long holdMillis, int dx, int dy) {
        // All events share one down time; the move and up events are stamped holdMillis and
        // holdMillis + 10 later, so a 700 ms hold gives 700 and 710.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling for the hold lets delayed main-thread work, such as a long-press timer, run
        // before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        // A move is sent only for a non-zero offset, so a zero offset makes the gesture a tap or a
        // long press.
        if (dx != 0 || dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis + 10, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        // Advancing 400 ms after the up event lets work the gesture scheduled run before the
        // caller inspects the windows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The phone's screen for the try: English text (src/test/resources/host/screen.png). */
    private static Bitmap screen() {
        return BitmapFactory.decodeStream(ScreenTranslationTest.class.getResourceAsStream("/host/screen.png"));
    }

    private LongclickViewBinding longPressMenu() {
        // A 700 ms hold with no movement opens the bubble's long-press menu window.
        touch(overlay(FloatCaptureImplBinding.class).getRoot(), 700, 0, 0);
        return overlay(LongclickViewBinding.class);
    }

    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails with a clear message instead of a NullPointerException when nothing was started.
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The activity an intent opens on this phone. */
    private String opens(Intent intent) {
        // Resolving through the package manager checks the intent the way the phone would, not
        // just an explicit class name.
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void tapCapturesTheScreenRecognisesItAndShowsItInSpanish() throws Exception {
        // NO_FLOAT_MODE selects the capture path; with the mode left at its default, a tap asks
        // for the accessibility service instead, as the last test shows. The languages go under
        // the overlay's keys, not the text tab's.
        MmkvCache.getInstance(app).putInt(Constants.MODE_PREF_KEY, Defaults.NO_FLOAT_MODE);
        MmkvCache.getInstance(app).putString("source_country_language", "English");
        MmkvCache.getInstance(app).putString("translate_country_language", "Spanish");
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION);
        // ShadowMediaProjection is given the bitmap it returns as the captured screen.
        ShadowMediaProjection.setScreen(screen());
        switchCaptureOn();

        FloatCaptureImplBinding bubble = overlay(FloatCaptureImplBinding.class);
        touch(bubble.getRoot(), 50, 0, 0);
        // The first tap starts ScreenPermissionActivity, which asks the system for capture
        // consent.
        ScreenPermissionActivity consent = Robolectric.buildActivity(ScreenPermissionActivity.class, nextStarted()).setup().get();
        // the system's consent dialog: the user accepts
        Intent asked = shadowOf(consent).getNextStartedActivityForResult().intent;
        shadowOf(consent).receiveResult(asked, Activity.RESULT_OK, ShadowMediaProjection.consent());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the consent result arrives the activity finishes, and the next started service is
        // CaptureService.
        assertTrue(consent.isFinishing());
        Intent capture = shadowOf(app).getNextStartedService();
        started(Robolectric.buildService(CaptureService.class, capture).create().startCommand(0, 1));
        // the phone lists the started service as running: later taps ask it to capture
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = capture.getComponent();
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));

        // Without API keys (never decoded here; ML Kit's recogniser does not load on the JVM) no OCR
        // engine recognises: the app's failure alert
        assertTrue(Host.runUntil(() -> overlay(TranslationDialogBinding.class) != null));
        // Only the alert's ending is matched; the text before the tab is not checked.
        assertTrue(App.text(overlay(TranslationDialogBinding.class).messageView).endsWith("\t-3001"));
        assertEquals(View.GONE, bubble.progressBar.getVisibility());

        // Baidu OCR behind its key check, and the alert's retry: tesseract's lines of the screen,
        // apertium's Spanish over it
        App.baiduOcrWithAToken();
        overlay(TranslationDialogBinding.class).confirmView.performClick();
        // The capture result window may appear before its lines are filled, so the wait also
        // requires both translated lines.
        assertTrue(Host.runUntil(() -> overlay(TranslationResultCaptureBinding.class) != null
                && Screens.texts(overlay(TranslationResultCaptureBinding.class).fullTranslationView).size() == 2));
        assertEquals(List.of("La casa es grande.", "Buenos días, mi amigo."),
                Screens.texts(overlay(TranslationResultCaptureBinding.class).fullTranslationView));

        // the normal game style (as the Home tab's style dialog stores it) shows the result dialog
        MmkvCache.getInstance(app).putInt(Constants.GAME_STYLE_PREF_KEY, 1);
        Thread.sleep(1500); // the bubble refuses a tap within 1.5 s of the last (by the wall clock)
        // With game style 1 the result appears in TranslationAlertDialogBinding, its lines joined
        // by a newline, instead of in fullTranslationView line by line.
        touch(bubble.getRoot(), 50, 0, 0);
        assertTrue(Host.runUntil(() -> overlay(TranslationAlertDialogBinding.class) != null
                && overlay(TranslationAlertDialogBinding.class).translateTextView.length() > 0));
        assertEquals("La casa es grande.\nBuenos días, mi amigo.", App.text(overlay(TranslationAlertDialogBinding.class).translateTextView));
    }

    @Test
    public void longPressMenuOpensWhatItsEntriesName() throws Exception {
        switchCaptureOn();
        // The home entry closes the menu window, and the intent it starts resolves to
        // MainActivity.
        longPressMenu().longHomeView.performClick();
        assertNull(overlay(LongclickViewBinding.class));
        assertEquals(MainActivity.class.getName(), opens(nextStarted()));

        longPressMenu().longImageView.performClick();
        assertEquals(ImageActivity.class.getName(), opens(nextStarted()));

        longPressMenu().longScreenView.performClick();
        // The screen entry names ScreenPermissionActivity explicitly, so the class is read off the
        // component rather than resolved.
        assertEquals(ScreenPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());

        longPressMenu().longSettingView.performClick();
        assertEquals("Translation settings", Screens.texts(overlay(LongSettingViewBinding.class).getRoot()).get(0));

        // Each entry is reached through a fresh long press, because the menu is opened again
        // before every click.
        longPressMenu().centerView.performClick();
        assertNotNull(overlay(TranslationResultTextViewBinding.class));
    }

    @Test
    public void overlayLanguagesAndTextInputTranslate() throws Exception {
        switchCaptureOn();
        longPressMenu().longSettingView.performClick();
        LongSettingViewBinding settings = overlay(LongSettingViewBinding.class);
        // mainToView opens the language list; picking a row closes the list, updates the settings
        // view and stores the choice under translate_country_language.
        settings.mainToView.performClick();
        TranslateBottomBinding languages = overlay(TranslateBottomBinding.class);
        languages.searchEdit.setText("Spanish");
        App.clickRow(languages.recyclerView, "Spanish");
        assertNull(overlay(TranslateBottomBinding.class));
        assertEquals("Spanish", App.text(settings.translationToTextView));
        assertEquals("Spanish", MmkvCache.getInstance(app).getString("translate_country_language", null));

        longPressMenu().centerView.performClick();
        TranslationResultTextViewBinding input = overlay(TranslationResultTextViewBinding.class);
        input.fromCountryText.performClick();
        App.clickRow(overlay(TranslateBottomBinding.class).recyclerView, "English");
        input.toCountryText.performClick();
        // As in the settings window, Spanish is typed into searchEdit before its row is clicked.
        overlay(TranslateBottomBinding.class).searchEdit.setText("Spanish");
        App.clickRow(overlay(TranslateBottomBinding.class).recyclerView, "Spanish");
        assertEquals("English", App.text(input.fromCountryText));
        assertEquals("Spanish", App.text(input.toCountryText));
        input.sourceEditText.setText("Hello world");
        input.translateButton.performClick();
        assertTrue(Host.runUntil(() -> input.translateTextView.length() > 0));
        assertEquals("Hola Mundo", App.text(input.translateTextView));
    }

    @Test
    public void draggedBubbleStaysWhereItWasLeft() throws Exception {
        ServiceController<FloatService> service = switchCaptureOn();
        // A drag by (-100, 100) with no hold moves the bubble, and the new position is saved under
        // the float X and Y keys; -1 stands for a missing value.
        touch(overlay(FloatCaptureImplBinding.class).getRoot(), 0, -100, 100);
        int x = MmkvCache.getInstance(app).getInt(AppConstants.floatXPositionKey, -1);
        int y = MmkvCache.getInstance(app).getInt(AppConstants.floatYPositionKey, -1);
        // The service is destroyed here and dropped from services, so closeWindows does not
        // destroy it a second time.
        service.destroy();
        services.remove(service);
        assertNull(overlay(FloatCaptureImplBinding.class));

        // A new FloatService created without a start command must place the bubble at the saved
        // coordinates.
        started(Robolectric.buildService(FloatService.class).create());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay(FloatCaptureImplBinding.class).getRoot().getLayoutParams();
        assertEquals(x, params.x);
        assertEquals(y, params.y);
    }

    @Test
    public void modeAndStyleDialogsChangeWhatTheHomeTabShows() throws Exception {
        ChatRowBinding home = homeTab();
        // On a new phone the Home tab shows the idle subtitle and the standard style.
        assertEquals(app.getString(R.string.subtitle_idle), App.text(home.chatText));
        assertEquals(app.getString(R.string.style_standard), App.text(home.historyText));

        home.chatTextLayout.performClick();
        DialogChoiceBinding modes = Screens.binding(ShadowDialog.getLatestDialog());
        // Picking a mode changes both labels; the style becomes game_style1, and the style dialog
        // then moves it to game_style2.
        App.clickRow(modes.recyclerView, app.getString(R.string.question_dragon_title));
        assertEquals(app.getString(R.string.start_label), App.text(home.chatText));
        assertEquals(app.getString(R.string.game_style1), App.text(home.historyText));

        home.bottomSection.performClick();
        DialogChoiceBinding styles = Screens.binding(ShadowDialog.getLatestDialog());
        App.clickRow(styles.recyclerView, app.getString(R.string.game_style_normal_title));
        assertEquals(app.getString(R.string.game_style2), App.text(home.historyText));
    }

    @Test
    public void captureSwitchAsksAnUnpaidUserToUpgradeThenForTheOverlayPermission() throws Exception {
        ChatRowBinding home = homeTab();
        App.signInUnpaidUser();
        home.actionIcon.performClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.get_task_get_vip_tips)));

        Host.signInPaidUser();
        home.actionIcon.performClick();
        // A paid user without the overlay permission gets the permission dialog, and no service is
        // started.
        assertNull(shadowOf(app).getNextStartedService());
        PermissionDialogBinding permissions = Screens.binding(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        permissions.overlayPermissionItem.performClick();
        FloatPermissionActivity screen = Robolectric.buildActivity(FloatPermissionActivity.class, nextStarted()).setup().get();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings screen is opened for this app alone through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void tapInAccessibilityModeAsksForTheServiceThenGuides() throws Exception {
        switchCaptureOn();
        // With the mode left at its default, the tap shows an alert asking to turn the
        // accessibility service on.
        touch(overlay(FloatCaptureImplBinding.class).getRoot(), 50, 0, 0);
        TranslationDialogBinding alert = overlay(TranslationDialogBinding.class);
        assertEquals(app.getString(com.mg.translation.R.string.tranlsate_new_open_permission_tips_str), App.text(alert.messageView));

        overlay(TranslationDialogBinding.class).confirmView.performClick();
        assertNull(overlay(TranslationDialogBinding.class));
        AccessibilityPermissionActivity redirect = Robolectric.buildActivity(AccessibilityPermissionActivity.class, nextStarted()).setup().get();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(redirect).getNextStartedActivity().getAction());
        // Advancing 500 ms lets the redirect activity finish and open AccessibilityActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(redirect.isFinishing());
        AccessibilityActivity guide = App.open(redirect, AccessibilityActivity.class);
        assertTrue(Screens.texts(guide.getWindow().getDecorView()).get(0).contains(app.getString(R.string.app_name)));
    }
}
