/*
 * Tests TextRecognizeService as an accessibility service over the node tree that connect() builds.
 * The tree is a full-screen FrameLayout with two TextViews at y 100–200 and 300–400 and an
 * EditText at y 500–600. Taps are sent as MOVE_ACTION local broadcasts that carry x and y. The
 * result is read from the window the service adds, which shown() finds by its view class.
 * textsOnceShown polls until the expected text appears, so each assertion compares the full list
 * of texts in that window. After each test the controller is destroyed and the windows are closed.
 */
package com.mg.translation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.base.Constants;
import com.mg.base.Defaults;
import com.mg.base.MmkvCache;
import com.mg.chat.module.main.GuideActivity;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.floatview.AccessibilityEdittextView;
import com.mg.translation.floatview.AccessibilityFullTranslationView;
import com.mg.translation.floatview.AccessibilityOrdinaryView;
import com.mg.translation.floatview.AccessibilitySimpleView;
import com.mg.translation.floatview.AlertDialogView;
import com.mg.translation.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import host.Screens;

/**
 * Accessibility translation with TextRecognizeService connected over a window made for the try:
 * two English texts and one EditText. The bubble's tap position and double tap arrive as the
 * local broadcasts FloatService sends; the stand-in server translates by apertium.
 */
@RunWith(RobolectricTestRunner.class)
public class TextRecognizeServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ServiceController<TextRecognizeService> controller;
    private TextRecognizeService service;
    /**
     * The EditText node is kept so a test can read back the text the service writes into it.
     */
    private AccessibilityNodeInfo input;

    @After
    public void closeWindows() {
        controller.destroy();
        Host.closeWindows();
    }

    @Before
    public void connect() throws Exception {
        Host.newPhone();
        // TranslationManager is reloaded after the new phone and before the language keys are set
        // and the service connects.
        TranslationManager.getInstance(app).reload();
        MmkvCache.getInstance(app).putString("source_country_language", "English");
        MmkvCache.getInstance(app).putString("translate_country_language", "Spanish");
        controller = Robolectric.buildService(TextRecognizeService.class).create();
        service = controller.get();
        // onServiceConnected is called here because the service is only created, not connected.
        // This first connection is what queues the guide checked in the last test.
        service.onServiceConnected();
        // Bounds are in screen pixels; a tap at (500, 150) lies inside the root and the first
        // TextView only.
        AccessibilityNodeInfo root = node(FrameLayout.class, null, 0, 0, 1080, 2000);
        shadowOf(root).addChild(node(TextView.class, "Good morning", 0, 100, 1080, 200));
        shadowOf(root).addChild(node(TextView.class, "The cat is black", 0, 300, 1080, 400));
        input = node(EditText.class, "Hello world", 0, 500, 1080, 600);
        // the app behind the window applies the text that ACTION_SET_TEXT hands it
        shadowOf(input).setOnPerformActionListener((action, args) -> {
            if (action == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                input.setText(args.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE));
            }
            return true;
        });
        shadowOf(root).addChild(input);
        // The service reads this tree as the active window's root.
        shadowOf(service).setRootInActiveWindow(root);
    }

    private static AccessibilityNodeInfo node(Class<?> type, String text, int l, int t, int r, int b) {
        // Only the class name, the text and the screen bounds are set; children are added later
        // through the shadow.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(type.getName());
        node.setText(text);
        node.setBoundsInScreen(new Rect(l, t, r, b));
        return node;
    }

    private void tap(int x, int y) {
        // The coordinates travel in the extras x and y, and delivery goes through
        // LocalBroadcastManager to the receiver the service registered.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent(TextRecognizeService.MOVE_ACTION).putExtra("x", x).putExtra("y", y));
    }

    private <V extends View> V shown(Class<V> type) {
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Returns the first added window that is an instance of type, or null when there is none.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    private <V extends View> List<String> textsOnceShown(Class<V> type, String expected) throws Exception {
        List<String> texts = new ArrayList<>();
        // The list is rebuilt on every poll, so it holds only the latest texts. The result of
        // runUntil is ignored, so a timeout shows up as a failed comparison in the caller.
        Host.runUntil(() -> {
            texts.clear();
            V view = shown(type);
            if (view != null) {
                texts.addAll(Screens.texts(view));
            }
            return texts.contains(expected);
        });
        return texts;
    }

    @Test
    public void tapTranslatesTheNodeUnderItInEitherStyle() throws Exception {
        // (500, 150) falls on Good morning, and the default style shows only the translation.
        tap(500, 150);
        assertEquals(List.of("Buenos días"), textsOnceShown(AccessibilitySimpleView.class, "Buenos días"));

        // STYLE_ORDINARY shows the source line together with its translation.
        MmkvCache.getInstance(app).putInt(Constants.STYLE_PREF_KEY, Defaults.STYLE_ORDINARY);
        tap(500, 350);
        assertEquals(List.of("The cat is black", "El gato es negro"),
                textsOnceShown(AccessibilityOrdinaryView.class, "El gato es negro"));
        // Clicking close_image leaves the translation on the clipboard, as the next assertion
        // checks.
        shown(AccessibilityOrdinaryView.class).findViewById(R.id.close_image).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("El gato es negro", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a page whose node has text and several children: the child under the tap is translated
        AccessibilityNodeInfo page = node(WebView.class, "Good morning The cat is black", 0, 700, 1080, 900);
        shadowOf(page).addChild(node(TextView.class, "Good morning", 0, 700, 1080, 800));
        shadowOf(page).addChild(node(TextView.class, "The cat is black", 0, 800, 1080, 900));
        shadowOf(service.getRootInActiveWindow()).addChild(page);
        // (500, 850) lies in the page node and in its second child, so the service must translate
        // that child rather than the page's own joined text.
        tap(500, 850);
        assertEquals(List.of("The cat is black", "El gato es negro"),
                textsOnceShown(AccessibilityOrdinaryView.class, "El gato es negro"));
    }

    @Test
    public void tapStillTranslatesAfterTheSystemInterruptsFeedback() throws Exception {
        service.onInterrupt();
        tap(500, 150);
        assertEquals(List.of("Buenos días"), textsOnceShown(AccessibilitySimpleView.class, "Buenos días"));
    }

    @Test
    public void aiEngineAsksForTheSubscriptionUntilThePaidUserSignsIn() throws Exception {
        // A stored translate_type of 43 and a reload switch the engine; with no paid user the tap
        // shows the subscription alert and no translation window.
        MmkvCache.getInstance(app).putInt("translate_type", 43);
        TranslationManager.getInstance(app).reload();
        tap(500, 150);
        String subscribe = app.getString(R.string.vip_new_sub_str);
        assertTrue(textsOnceShown(AlertDialogView.class, subscribe).contains(subscribe));
        assertNull(shown(AccessibilitySimpleView.class));

        Host.signInPaidUser();
        tap(500, 350);
        // Once the paid user is signed in, a tap at (500, 350) translates the second line.
        assertEquals(List.of("El gato es negro"), textsOnceShown(AccessibilitySimpleView.class, "El gato es negro"));
    }

    @Test
    public void doubleTapTranslatesTheWholeWindow() throws Exception {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(TextRecognizeService.DOUBLE_CLICK_ACTION));
        // The whole window is translated in tree order: both TextViews first and then the
        // EditText.
        assertEquals(List.of("Buenos días", "El gato es negro", "Hola mundo"),
                textsOnceShown(AccessibilityFullTranslationView.class, "Hola mundo"));
    }

    @Test
    public void editTextGetsItsTextTranslatedIntoTheSourceLanguage() throws Exception {
        // the page is Spanish, the user writes English: target -> source
        MmkvCache.getInstance(app).putString("source_country_language", "Spanish");
        MmkvCache.getInstance(app).putString("translate_country_language", "English");
        // (500, 550) hits the EditText; with these keys Hello world is written back into the node
        // as Hola Mundo, and the edit window then closes.
        tap(500, 550);
        assertTrue(Host.runUntil(() -> "Hola Mundo".contentEquals(input.getText())));
        assertTrue(Host.runUntil(() -> shown(AccessibilityEdittextView.class) == null));
    }

    @Test
    public void firstConnectionOpensTheGuideUntilItIsSeen() {
        // connect() has already connected the service once, and that first connection queued
        // GuideActivity.
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Robolectric.buildActivity(GuideActivity.class, guide).setup();
        // Setting up GuideActivity stores accessibilityGuideState as true, so the second
        // connection starts nothing.
        assertTrue(MmkvCache.getInstance(app).getBoolean(AppConstants.accessibilityGuideState, false));

        service.onServiceConnected();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
