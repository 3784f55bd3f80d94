/*
 * Checks that a plain-text share from another app lands on TextActivity and is translated without
 * any further tap. A paid user is signed in and English and Spanish are stored as the text source
 * and target. An ACTION_SEND intent is then resolved through the package manager, so the
 * manifest's filter picks the activity rather than an explicit class. The resolved component is
 * set on the intent before Robolectric builds the activity, and the fragment's views are read once
 * the translation has arrived.
 */
package com.mg.chat.module.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.mg.base.MmkvCache;
import com.mg.chat.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.App;
import host.Host;

/**
 * Text shared from another app: the manifest's ACTION_SEND text/plain filter reaches TextActivity,
 * whose TranslateFragment translates the shared text at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TextShareTest {

    @Before
    public void newPhone() throws Exception {
        Host.newPhone();
    }

    @Test
    public void sharedTextIsTranslated() throws Exception {
        Host.signInPaidUser();
        MainActivity main = App.start().get();
        MmkvCache.getInstance(main).putString("text_source_country_language", "English");
        MmkvCache.getInstance(main).putString("text_translate_country_language", "Spanish");

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Hello world");
        // resolveActivity matches the intent against the installed filters; if no filter matched,
        // target would be null and the next line would throw.
        ResolveInfo target = main.getPackageManager().resolveActivity(share, 0);
        assertEquals(TextActivity.class.getName(), target.activityInfo.name);
        share.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        // Setting the component makes Robolectric build exactly the activity that the filter
        // chose.
        TranslateFragment text = App.content(Robolectric.buildActivity(TextActivity.class, share).setup().get());

        assertEquals(View.GONE, text.binding.contentLayout.getVisibility());
        assertEquals("Hello world", App.text(text.binding.inputField));
        // The translation arrives asynchronously, so the subtitle is read only after runUntil
        // reports that it has text.
        assertTrue(Host.runUntil(() -> text.binding.subtitleText.length() > 0));
        assertEquals("Hola Mundo", App.text(text.binding.subtitleText));
    }
}
