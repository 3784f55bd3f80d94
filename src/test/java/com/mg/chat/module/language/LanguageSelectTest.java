/*
 * Checks the language picker reached from the translate tab. The first test searches "spa", taps
 * Spanish, then checks in order: the picker finishes, MMKV holds the choice under
 * text_translate_country_language, LiveEventBus posted it exactly once, the tab's label updates
 * after a pause and resume, and the next visit lists it first under the recently-used header. The
 * second test opens the picker in its OCR mode and checks that a VIP-only language brings up the
 * unlock dialog instead, leaving the stored choice as it was.
 */
package com.mg.chat.module.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.module.text.TranslateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.App;
import host.Host;
import host.Screens;

/**
 * Language choice from the translate tab: the language screen's search, the choice stored in MMKV
 * and posted on LiveEventBus, the tab's label on return, and the recents on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectTest {

    @Before
    public void newPhone() throws Exception {
        Host.newPhone();
    }

    @Test
    public void targetFoundBySearchIsStoredPostedShownAndRemembered() throws Exception {
        ActivityController<MainActivity> main = App.start();
        TranslateFragment tab = App.tab(main.get(), R.id.translate);
        List<String> posted = new ArrayList<>();
        // Collects every value posted on the key; observeForever has no lifecycle owner, so the
        // listener is removed explicitly at the end of the test.
        Observer<String> listener = posted::add;
        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).observeForever(listener);

        tab.binding.secondPanel.performClick();
        LanguageSelectActivity screen = App.open(main.get(), LanguageSelectActivity.class);
        LanguageSelectFragment choice = App.content(screen);
        choice.binding.messageInput.setText("spa");
        App.clickRow(choice.binding.recyclerView, "Spanish");

        assertTrue(screen.isFinishing());
        assertEquals("Spanish", MmkvCache.getInstance(RuntimeEnvironment.getApplication()).getString("text_translate_country_language", null));
        // A list holding only "Spanish" proves one post, not zero or a duplicate.
        assertEquals(Arrays.asList("Spanish"), posted);
        // The label is checked only after pausing and resuming the main activity, the lifecycle
        // step a return from the picker would bring.
        main.pause().resume();
        assertEquals("Spanish", App.text(tab.binding.footerText));

        tab.binding.secondPanel.performClick();
        LanguageSelectFragment again = App.content(App.open(main.get(), LanguageSelectActivity.class));
        List<String> rows = Screens.texts(again.binding.recyclerView);
        // Row 0 is the recently-used header and row 1 the language just chosen.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recently_used), rows.get(0));
        assertEquals("Spanish", rows.get(1));
        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).removeObserver(listener);
    }

    @Test
    public void vipLanguageAsksANonVipUserToUpgrade() throws Exception {
        MainActivity main = App.start().get();
        // the camera screen's source picker (BaseFragment.openLanguageSelect(2, true)): OCR languages
        String stored = MmkvCache.getInstance(main).getString("picture_source_country_language", null);
        // flag 2 with isOcr true opens the picker as the camera screen's source picker does,
        // listing OCR languages.
        main.startActivity(new Intent(main, LanguageSelectActivity.class).putExtra("flag", 2).putExtra("isOcr", true));
        LanguageSelectActivity screen = App.open(main, LanguageSelectActivity.class);
        LanguageSelectFragment choice = App.content(screen);
        choice.binding.messageInput.setText("Thai");
        // The text given is "Thai (", the start of the OCR list's Thai row.
        App.clickRow(choice.binding.recyclerView, "Thai (");

        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.unlock_translation_tools)));
        // The picker stays open behind the dialog, and nothing is stored.
        assertFalse(screen.isFinishing());
        assertEquals(stored, MmkvCache.getInstance(main).getString("picture_source_country_language", null));
    }
}
