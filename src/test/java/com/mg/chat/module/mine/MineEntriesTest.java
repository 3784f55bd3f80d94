/*
 * Tests the screens reached from the Mine tab and at start-up: feedback, the error report for a
 * denied screen capture, the update check and install, the About web page and Help. The helpers
 * work together: mineTab gives MineFragment's binding, open taps an entry and returns the screen
 * it started, content fetches that screen's content-fragment binding, and await polls a value
 * until it is non-null. Tests that check saved LeanCloud objects count them first, so only objects
 * the test itself adds are compared. After each test the latest version on StandInServer is
 * cleared.
 */
package com.mg.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.mg.chat.R;
import com.mg.chat.databinding.DialogUpdateBinding;
import com.mg.chat.databinding.FourPanelBinding;
import com.mg.chat.databinding.InputBinding;
import com.mg.chat.databinding.ProfileBinding;
import com.mg.chat.dialog.UpdateDialog;
import com.mg.chat.module.about.AboutActivity;
import com.mg.chat.module.feedback.FeedbackActivity;
import com.mg.chat.module.help.HelpActivity;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.module.web.activity.WebActivity;
import com.mg.chat.update.InstallActivity;
import com.mg.chat.utils.AppConstants;
import com.mg.translation.permission.ScreenPermissionActivity;

import app.bridge.JsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

import host.App;
import host.Host;
import host.Screens;
import stubs.server.LeanCloudRoutes;
import stubs.server.StandInServer;

/**
 * The screens around the tabs, reached from the start: feedback and error reports (LeanCloud), the
 * update check and install, web pages with their bridge and links, About and Help.
 */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

    @Before
    public void newSession() throws Exception {
        Host.newPhone();
    }

    @After
    public void noUpdate() {
        // Clears the advertised version so the update dialog set up by one test does not appear in
        // the next.
        StandInServer.setLatestVersion(null, null, 0);
    }

    private static ProfileBinding mineTab(MainActivity main) {
        return App.<MineFragment>tab(main, R.id.setting).binding;
    }

    /** Taps an entry and opens the screen it starts, as the system would. */
    private static <A extends Activity> A open(Activity from, View entry, Class<A> screen) {
        entry.performClick();
        return App.open(from, screen);
    }

    /** The binding of the content fragment of a toolbar screen. */
    private static <B extends ViewDataBinding> B content(FragmentActivity screen) {
        // getBinding returns the binding already attached to the fragment's view; B comes from the
        // caller's assignment, so asking for the wrong binding type fails with a
        // ClassCastException where it is used.
        return DataBindingUtil.getBinding(App.content(screen).requireView());
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Fails the test if the value never becomes non-null within Host.runUntil, and then reads
        // it once more to return it.
        assertTrue(Host.runUntil(() -> value.get() != null));
        return value.get();
    }

    @Test
    public void feedbackIsSavedAndAnEmptyTextRefused() throws Exception {
        MainActivity main = App.start().get();
        FeedbackActivity feedback = open(main, mineTab(main).extraLayout, FeedbackActivity.class);
        InputBinding form = content(feedback);
        // Counted first so the assertions see only what this test saves.
        int saved = LeanCloudRoutes.objects("Feedback").size();

        form.inputField.setText("me@example.com");
        // Only the contact is filled in, so the submit is refused; idling the main looper runs any
        // pending work, so a save would already show in the count.
        form.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(saved, LeanCloudRoutes.objects("Feedback").size());

        // retryButton is tapped before the text is entered, and the saved type is then
        // feedback_type_vip.
        form.retryButton.performClick();
        form.secondInputField.setText("The VIP page does not open");
        form.confirmButton.performClick();
        assertTrue(Host.runUntil(feedback::isFinishing));
        List<JsonObject> all = LeanCloudRoutes.objects("Feedback");
        assertEquals(saved + 1, all.size());
        // The new object's index equals the earlier count, so get(saved) is the one just added.
        JsonObject last = all.get(saved);
        assertEquals("The VIP page does not open", last.get("content").getAsString());
        assertEquals("me@example.com", last.get("contact").getAsString());
        assertEquals(feedback.getString(R.string.feedback_type_vip), last.get("type").getAsString());
        assertEquals(Build.MODEL, last.get("phone").getAsString());
    }

    @Test
    public void deniedCapturePermissionIsReported() throws Exception {
        App.start().get();
        long saved = LeanCloudRoutes.objects("ErrorVO").size();
        ScreenPermissionActivity capture = Robolectric.buildActivity(ScreenPermissionActivity.class).setup().get();
        Intent consent = shadowOf(capture).getNextStartedActivityForResult().intent;
        // Consent is answered with RESULT_OK but an empty Intent; the reports already there are
        // skipped, and the one with code 9902 is awaited and must read "error: PERMISSION_DENIED".
        shadowOf(capture).receiveResult(consent, Activity.RESULT_OK, new Intent());
        JsonObject report = await(() -> LeanCloudRoutes.objects("ErrorVO").stream().skip(saved)
                .filter(o -> o.get("code").getAsInt() == 9902).findFirst().orElse(null));
        assertEquals("error: PERMISSION_DENIED", report.get("message").getAsString());
    }

    @Test
    public void newerVersionDownloadsAndReachesTheInstallScreen() throws Exception {
        // The notes are HTML, and the dialog must show them as plain text.
        StandInServer.setLatestVersion("9.9.9", "<b>Faster screen translation</b>", 0);
        Application app = RuntimeEnvironment.getApplication();
        // A package named as the system downloads provider is installed before start; the test
        // later expects exactly one DownloadManager request.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        App.start().get();
        UpdateDialog dialog = await(() -> (UpdateDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UpdateDialog && d.isShowing()).findFirst().orElse(null));
        DialogUpdateBinding update = Screens.binding(dialog);
        assertTrue(Screens.texts(update.getRoot()).contains("Faster screen translation"));

        // With checkActivities on, starting an activity that nothing resolves throws, so the
        // activity that does get started is InstallActivity; it is switched off again before
        // InstallActivity is built from that intent.
        shadowOf(app).checkActivities(true); // no package installer on this host
        update.confirmButton.performClick();
        Intent install = await(() -> shadowOf(app).peekNextStartedActivity());
        assertEquals(InstallActivity.class.getName(), install.getComponent().getClassName());
        assertEquals(1, shadowOf(app.getSystemService(android.app.DownloadManager.class)).getRequestCount());
        shadowOf(app).checkActivities(false);
        Robolectric.buildActivity(InstallActivity.class, install).setup();
        // InstallActivity's setup leaves an AlertDialog asking for the unknown-sources setting.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.findViewById(android.R.id.content)).contains(app.getString(R.string.setting_unknow_source)));
    }

    @Test
    public void mineUpdateEntrySaysWhenThereIsNoNewerVersion() throws Exception {
        MainActivity main = App.start().get();
        // No newer version is set, since @After cleared it, so the entry gives the setting_no_new
        // toast and never shows an UpdateDialog.
        mineTab(main).optionLayout.performClick();
        assertTrue(Host.runUntil(() -> main.getString(R.string.setting_no_new).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));
    }

    @Test
    public void aboutOpensAWebPageWithItsBridgeAndHandsOverLinks() throws Exception {
        MainActivity main = App.start().get();
        AboutActivity about = open(main, mineTab(main).headerLayout, AboutActivity.class);
        FourPanelBinding panels = content(about);
        // The About caption carries the app's version name.
        assertTrue(panels.captionText.getText().toString().contains("1.3.5"));
        WebActivity web = open(about, panels.bottomRightPanel, WebActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        // The web screen opened from About loads payAgreeUrl and exposes a JsBridge to the page as
        // "mghdweb".
        assertEquals(AppConstants.payAgreeUrl, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("mghdweb") instanceof JsBridge);

        String market = "market://details?id=" + AppConstants.packageName;
        // The web client must take a market link itself, returning true and starting an
        // ACTION_VIEW for the same Uri rather than loading it in the page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, market));
        Intent store = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(market), store.getData());
    }

    @Test
    public void helpShowsItsPages() throws Exception {
        MainActivity main = App.start().get();
        // vipLayout is the Mine tab entry that opens Help.
        HelpActivity help = open(main, mineTab(main).vipLayout, HelpActivity.class);
        List<String> texts = Screens.texts(help.findViewById(android.R.id.content));
        assertTrue(texts.contains(help.getString(R.string.help_and_instructions)));
        assertTrue(texts.contains(help.getString(R.string.help_screen)));
    }
}
