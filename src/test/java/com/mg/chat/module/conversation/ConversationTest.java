/*
 * Tests the Conversation tab as a signed-in paid user on a phone whose manufacturer is HUAWEI,
 * where the microphones start MLAsrCaptureActivity. The last test switches to a phone that has a
 * system recogniser instead. Languages are chosen by opening LanguageSelectActivity from each
 * label and clicking the wanted row. Speech arrives as that activity's result, and translatedRow
 * waits until the row at a position shows a translation. New rows go in at position 0, so the
 * first utterance moves to position 1 once the second arrives.
 */
package com.mg.chat.module.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.huawei.hms.mlplugin.asr.MLAsrCaptureActivity;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.adapter.LanguageAdapter;
import com.mg.chat.databinding.ItemConversationTargetBinding;
import com.mg.chat.databinding.MainChatBinding;
import com.mg.chat.databinding.ProgressRowBinding;
import com.mg.chat.module.language.LanguageSelectActivity;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.utils.PreferenceStore;
import com.mg.translation.language.LanguageVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.language2.LanguageManager;
import host.App;
import host.Host;

/**
 * The Conversation tab of MainActivity: a paid user picks the two languages on the tab, each
 * utterance comes back as the recogniser's activity result, and its row is translated by the
 * stand-in server, spoken, copied and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private MainActivity main;
    /**
     * Binding of the Conversation tab, replaced each time openTab builds a new MainActivity.
     */
    private MainChatBinding tab;

    @Before
    public void paidUserOnAHuaweiPhone() throws Exception {
        Host.newPhone();
        Host.signInPaidUser();
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putBoolean(AppConstants.privacyStateKey, true);
        // Set before openTab builds the activity, so that the speech mode fixed on first use is
        // the one for this manufacturer.
        ShadowBuild.setManufacturer("HUAWEI");
    }

    /** The speech mode is fixed when the process first asks for it: each phone here asks again. */
    @After
    public void forgetSpeechMode() {
        ReflectionHelpers.setStaticField(LanguageManager.class, "instance", null);
    }

    private void openTab() {
        // Cleared before the activity is built so that the manufacturer or recogniser this test
        // set up decides the mode.
        forgetSpeechMode();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = App.<ConversationFragment>tab(main, R.id.chat).binding;
    }

    private void pick(View label, String language) {
        label.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), intent.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(LanguageSelectActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // The row is found with indexOf and a new LanguageVO, so this relies on LanguageVO's
        // equals matching the list entry for that language.
        int position = ((LanguageAdapter) list.getAdapter()).getItems().indexOf(new LanguageVO(language, 0, ""));
        // Scrolling and idling come first because a RecyclerView only has a view holder for a
        // position that has been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Clicking a language closes the chooser, and idling afterwards lets the tab pick up the
        // new language.
        assertTrue(select.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a microphone and hands back what the recogniser heard, as its activity result. */
    private void say(View microphone, String words) {
        microphone.performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MLAsrCaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The words go back under the "result" extra with result code 0.
        shadowOf(main).receiveResult(capture, 0, new Intent().putExtra("result", words));
    }

    @SuppressWarnings("unchecked")
    private <B extends ViewDataBinding> B translatedRow(int position) throws InterruptedException {
        // Polls until the row exists and its message text is not empty, that is, until the
        // translation has arrived.
        assertTrue(Host.runUntil(() -> {
            RecyclerView.ViewHolder holder = tab.messageList.findViewHolderForAdapterPosition(position);
            return holder != null && ((TextView) holder.itemView.findViewById(R.id.message_text)).length() > 0;
        }));
        // The caller chooses the binding type, because rows for the two microphones use different
        // layouts (ProgressRowBinding and ItemConversationTargetBinding).
        return ((DataBindingHolder<B>) tab.messageList.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void twoPeopleTakeTurns() throws Exception {
        // The microphone permission is granted first so that the taps go straight to the
        // recogniser, unlike in the denied test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openTab();
        pick(tab.emptyText, "English");
        pick(tab.timeText, "Spanish");
        assertEquals(main.getString(R.string.language_English), tab.emptyText.getText().toString());
        assertEquals(main.getString(R.string.language_Spanish), tab.timeText.getText().toString());

        // loadingAnimation is the microphone for the first language and sendAnimation the one for
        // the second. Each utterance is translated into the other language.
        say(tab.loadingAnimation, "the house is big");
        ProgressRowBinding first = translatedRow(0);
        assertEquals("the house is big", first.titleText.getText().toString());
        assertEquals("La casa es grande", first.messageText.getText().toString());

        say(tab.sendAnimation, "el perro es grande");
        // The newer utterance is now at position 0 and is shown with the other layout.
        ItemConversationTargetBinding second = translatedRow(0);
        assertEquals("el perro es grande", second.titleText.getText().toString());
        assertEquals("The dog is big", second.messageText.getText().toString());

        // the speaker under the translation reads it out in English
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        second.firstBadgeImage.performClick();
        assertEquals("The dog is big", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // the copy button under what was said copies it
        first = translatedRow(1);
        assertTrue(first.iconImage.getBottom() <= first.messageText.getTop());
        first.iconImage.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("the house is big", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_text), ShadowToast.getTextOfLatestToast());

        // saved, then the list cleared by the button that the first row brought up
        first.rightImage.performClick();
        // What gets saved is the utterance itself, not its translation.
        assertEquals("the house is big", PreferenceStore.getInstance(main).getString(AccountUtils.favoriteTextKey));
        // The close button is visible once the list has rows. Tapping it empties the list and
        // brings layoutSearch back.
        assertEquals(View.VISIBLE, tab.closeButton.getVisibility());
        tab.closeButton.performClick();
        assertEquals(View.VISIBLE, tab.layoutSearch.getVisibility());
    }

    @Test
    public void deniedMicrophoneShowsTheMessage() {
        openTab();
        // Without the permission, the tap first shows the app's own explanation dialog.
        tab.loadingAnimation.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.dialog_permission_audio), ((TextView) ask.findViewById(R.id.titleView)).getText().toString());
        ask.findViewById(R.id.confirmButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The system's answer is fed back as denied, which produces the permission error toast.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast());

        // declining the app's own question
        tab.sendAnimation.performClick();
        // Cancelling the app's dialog gives its own denied message instead of the permission
        // error.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertEquals(main.getString(R.string.audio_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemRecognizerWhenThePhoneHasOne() throws Exception {
        // A manufacturer other than HUAWEI, together with an activity that answers
        // ACTION_RECOGNIZE_SPEECH, makes the tab use the system recogniser, which getMode reports
        // as 2.
        ShadowBuild.setManufacturer("unknown");
        ComponentName recognizer = new ComponentName("org.example.speech", "org.example.speech.Recognize");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(recognizer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(recognizer, new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        // The two languages are written directly under the tab's MMKV keys instead of being picked
        // in the chooser.
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putString("conversation_source_country_language", "English");
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putString("conversation_translate_country_language", "Spanish");
        openTab();
        assertEquals(2, LanguageManager.getInstance(main).getMode());

        tab.sendAnimation.performClick();
        Intent recognise = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognise.getAction());
        // The result comes back as a string list under EXTRA_RESULTS with RESULT_OK, and its one
        // entry is the utterance the row shows.
        shadowOf(main).receiveResult(recognise, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("Hola"))));
        ItemConversationTargetBinding row = translatedRow(0);
        assertEquals("Hola", row.titleText.getText().toString());
        assertEquals("Hello", row.messageText.getText().toString());
    }
}
