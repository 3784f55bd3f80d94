package com.mg.chat.module.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.mg.base.MmkvCache;
import com.mg.chat.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import host.App;
import host.Host;

/**
 * Speech output: the speak button of a text result (TextActivity as the image result opens it)
 * hands TtsPlayer's URL, built from the shown text and the target language and sent where the
 * setting sends the app, to the host's MediaPlayer, which starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    @Before
    public void newPhone() throws Exception {
        Host.newPhone();
    }

    @Test
    public void speakButtonPlaysTheUrlOfTheShownText() throws Exception {
        MainActivity main = App.start().get();
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putString("text_translate_country_language", "Spanish");
        String url = "http://127.0.0.1:" + Host.server().port() + "/translate_tts?ie=UTF-8&client=tw-ob&tl=es&q=Hola+mundo";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        Intent intent = new Intent(main, TextActivity.class).putExtra("source", "Hello world").putExtra("dest", "Hola mundo");
        main.startActivity(intent);
        TextActivity text = App.open(main, TextActivity.class);
        TranslateFragment result = App.content(text);
        result.binding.lastImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }
}
