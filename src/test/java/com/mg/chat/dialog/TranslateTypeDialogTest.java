/*
 * Opens the engine dialog from the home tab's footer row, checks the five engines it lists, then
 * picks each one in reverse order, so that every pick changes the stored engine and the last pick
 * restores the first. After each pick the dialog must be closed and the footer must show the
 * engine's name. "Hello world" is then translated on the translate tab. For each engine the test
 * records the subtitle, or the latest toast prefixed with "! " when the subtitle stays empty, and
 * compares the results with the expected map.
 */
package com.mg.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.module.home.HomeFragment;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.module.text.TranslateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.App;
import host.Host;
import host.Screens;

/**
 * Engine choice: the home tab's channel row opens TranslateTypeDialog; each engine it offers, once
 * picked (MMKV translate_type), translates the translate tab's text through the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateTypeDialogTest {

    @Before
    public void newPhone() throws Exception {
        Host.newPhone();
    }

    private static RecyclerView openDialog(MainActivity main) {
        HomeFragment home = App.tab(main, R.id.home);
        home.binding.footerSection.performClick();
        // The latest dialog is the one this click just opened, and its RecyclerView holds the
        // engine rows.
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }

    @Test
    public void eachOfferedEngineTranslatesOnTheTextTab() throws Exception {
        Host.signInPaidUser();
        MainActivity main = App.start().get();
        MmkvCache.getInstance(main).putString("text_source_country_language", "English");
        MmkvCache.getInstance(main).putString("text_translate_country_language", "Spanish");
        RecyclerView rows = openDialog(main);
        App.clickRow(rows, "Google"); // the stored engine: picking it changes nothing
        List<String> engines = new ArrayList<>(Screens.texts(rows));
        assertEquals(Arrays.asList("Google", "Google offline", "Baidu", "Youdao", "DeepSeek"), engines);
        ShadowDialog.getLatestDialog().dismiss();

        Collections.reverse(engines); // each pick a change, ending on the default
        Map<String, String> shown = new LinkedHashMap<>();
        for (String engine : engines) {
            App.clickRow(openDialog(main), engine);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(engine, App.text(((HomeFragment) App.tab(main, R.id.home)).binding.footerText));

            TranslateFragment tab = App.tab(main, R.id.translate);
            // Reset so that the toast read below comes from this engine's attempt and not from an
            // earlier one.
            ShadowToast.reset();
            tab.binding.inputField.setText("Hello world");
            tab.binding.titleText.performClick();
            // The progress bar returning to GONE marks the end of the attempt, whether it
            // succeeded or failed.
            assertTrue(Host.runUntil(() -> tab.binding.progressBar.getVisibility() == View.GONE));
            shown.put(engine, tab.binding.subtitleText.length() > 0 ? App.text(tab.binding.subtitleText) : "! " + ShadowToast.getTextOfLatestToast());
        }
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("DeepSeek", "Hola Mundo");
        expected.put("Youdao", "Hola Mundo");
        expected.put("Baidu", "Hola Mundo");
        // the offline engine's model is missing on this machine: its own error (code 7000) is shown
        expected.put("Google offline", "! Translation model en -> es is not downloaded");
        expected.put("Google", "Hola Mundo");
        // Map.equals ignores entry order, so this compares each engine's outcome and not the order
        // of the picks.
        assertEquals(expected, shown);
    }
}
