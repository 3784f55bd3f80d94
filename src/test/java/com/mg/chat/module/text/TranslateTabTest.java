/*
 * Drives TranslateFragment in MainActivity's translate tab along the paths a user takes. One test
 * follows the working path: swap the languages, pick the target on LanguageSelectActivity,
 * translate, copy to the clipboard and clear. The other walks the gates in order. A signed-out
 * user is sent to LoginActivity, and an unpaid user gets the upgrade dialog. A paid user then gets
 * the empty-input toast and the error toast for a language pair that has no translation. Both
 * tests start from Host.newPhone, so the default languages checked first hold.
 */
package com.mg.chat.module.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.module.language.LanguageSelectActivity;
import com.mg.chat.module.language.LanguageSelectFragment;
import com.mg.chat.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.App;
import host.Host;
import host.Screens;

/**
 * The translate tab from the start: a paid user swaps the languages, picks Spanish on the language
 * screen, types English, translates (apertium's Spanish from the stand-in server), copies, clears.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateTabTest {

    @Before
    public void newPhone() throws Exception {
        Host.newPhone();
    }

    @Test
    public void typedEnglishIsTranslatedToSpanishCopiedAndCleared() throws Exception {
        Host.signInPaidUser();
        ActivityController<MainActivity> main = App.start();
        TranslateFragment tab = App.tab(main.get(), R.id.translate);
        // On a new phone the caption shows Japanese and the footer English; the swap click on
        // fourthImage turns the caption to English.
        assertEquals("Japanese", App.text(tab.binding.captionText));
        assertEquals("English", App.text(tab.binding.footerText));

        tab.binding.fourthImage.performClick();
        assertEquals("English", App.text(tab.binding.captionText));
        tab.binding.secondPanel.performClick();
        LanguageSelectFragment choice = App.content(App.open(main.get(), LanguageSelectActivity.class));
        choice.binding.messageInput.setText("Spanish");
        App.clickRow(choice.binding.recyclerView, "Spanish");
        // Pausing and resuming MainActivity makes the tab read the stored target again; without it
        // the footer keeps its old text.
        main.pause().resume();
        assertEquals("Spanish", App.text(tab.binding.footerText));

        tab.binding.inputField.setText("Hello world");
        tab.binding.titleText.performClick();
        // The translation returns asynchronously; once runUntil succeeds the progress bar must
        // also be hidden again.
        assertTrue(Host.runUntil(() -> tab.binding.subtitleText.length() > 0));
        assertEquals("Hola Mundo", App.text(tab.binding.subtitleText));
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());

        tab.binding.thirdImage.performClick();
        ClipboardManager clipboard = main.get().getSystemService(ClipboardManager.class);
        // thirdImage puts the shown translation on the primary clip, which is read back as plain
        // text.
        assertEquals("Hola Mundo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tab.binding.secondImage.performClick();
        // secondImage empties the input field and hides sixthPanel together.
        assertEquals("", App.text(tab.binding.inputField));
        assertEquals(View.GONE, tab.binding.sixthPanel.getVisibility());
    }

    @Test
    public void loginAndVipGatesThenTheAppsOwnMessages() throws Exception {
        ActivityController<MainActivity> main = App.start();
        TranslateFragment tab = App.tab(main.get(), R.id.translate);
        tab.binding.inputField.setText("Hello world");
        tab.binding.titleText.performClick();
        // With no user signed in, the translate click starts LoginActivity instead of sending a
        // request.
        assertEquals(LoginActivity.class.getName(), App.started(main.get()));

        App.signInUnpaidUser();
        tab.binding.titleText.performClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.get().getString(R.string.get_task_get_vip_tips)));
        // The upgrade dialog stops the translation, so sixthPanel stays hidden.
        assertEquals(View.GONE, tab.binding.sixthPanel.getVisibility());

        Host.signInPaidUser();
        tab.binding.inputField.setText("");
        // An empty field sent from the keyboard shows the input hint as a toast instead of sending
        // a request.
        tab.binding.inputField.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(main.get().getString(R.string.input_hint), ShadowToast.getTextOfLatestToast());

        // English to Japanese: a pair apertium lacks
        MmkvCache.getInstance(main.get()).putString("text_translate_country_language", "Japanese");
        tab.binding.inputField.setText("Hello world");
        tab.binding.titleText.performClick();
        // The wait is on the progress bar, because a failed request leaves no subtitle text to
        // wait for.
        assertTrue(Host.runUntil(() -> tab.binding.progressBar.getVisibility() == View.GONE));
        assertEquals(main.get().getString(com.mg.translation.R.string.translate_error_str), ShadowToast.getTextOfLatestToast());
        assertEquals("", App.text(tab.binding.subtitleText));
    }
}
