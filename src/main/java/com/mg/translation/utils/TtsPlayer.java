/*
 * Plays spoken text by building a Google Translate text-to-speech URL from a language's name and
 * the URL-encoded text, then streaming it through a single MediaPlayer held by a lazily created
 * singleton. The language list is read once when the instance is built, and each request must
 * match an entry in it. A new speak call stops and releases any current player first. Playback
 * completion, an error or stop() each release the player and clear the field. Problems reach the
 * caller only as user-facing strings through TtsCallback.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.mg.base.Logger;
import com.mg.base.http.http.RetrofitClient;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;

import app.language.LanguageProvider;

import java.net.URLEncoder;
import java.util.List;

/**
 * 语音朗读单例
 */
public class TtsPlayer {

    private static TtsPlayer instance;
    private MediaPlayer mediaPlayer;
    private List<LanguageVO> languageList;

    private Context context;

    /**
     * The context passed on first creation is kept for all later calls, since getInstance ignores
     * its argument once an instance exists.
     */
    private TtsPlayer(Context context) {
        this.context = context;
        languageList = LanguageProvider.getInstance(context).getLanguages();
    }

    public static TtsPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new TtsPlayer(context);
        }
        return instance;
    }

    /**
     * 合成并播放语音
     */
    public void speak(String content, LanguageVO targetLanguageVO, TtsCallback speedCallback) {
        // Empty text or an absent language list returns silently, without any callback.
        if (TextUtils.isEmpty(content) || languageList == null) return;

        // The lookup relies on LanguageVO's equals. Only a found index proceeds; otherwise the
        // callback receives the not-supported message.
        int selectedIndex = languageList.indexOf(targetLanguageVO);
        if (selectedIndex == AppConstants.NO_SELECTION_INDEX){
            if (speedCallback!=null){
                speedCallback.onTip(context.getString(R.string.voice_not_support_str));
            }
            return;
        }
        try {
            // URLEncoder turns spaces into '+' and non-ASCII characters into %XX UTF-8 bytes, e.g.
            // "a b" becomes "a+b"; if encoding fails, the raw text is sent.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LanguageVO languageVO = languageList.get(selectedIndex);
        StringBuilder speedUrl = new StringBuilder();
        speedUrl.append(RetrofitClient.baseUrl("https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&tl="));
        speedUrl.append(languageVO.getName());
        speedUrl.append("&q=");
        speedUrl.append(content);
        Logger.logDebug("stringBuilder:" + speedUrl.toString() + "\t" + languageVO.getName() + "\t:" + content.length());

        // Releasing any previous player first keeps at most one stream alive, so a new request
        // cuts off the old one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(speedUrl.toString());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Logger.logDebug("准备好了，可以开始播放");
                    mp.start();
                }
            });
            // Returning false makes MediaPlayer invoke the completion listener after the error,
            // and that listener then releases the player.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Logger.logDebug("播放出现问题");
                if (speedCallback != null && mediaPlayer != null) {
                    speedCallback.onTip(context.getString(R.string.speed_error_tips_str));
                }
                return false;
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                Logger.logDebug("播放完成");
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });

        } catch (Exception error) {
            error.printStackTrace();
            if (speedCallback != null) {
                speedCallback.onTip(context.getString(R.string.speed_error_tips_str));
            }
        }
    }

    public void speakText(String content,String language, TtsCallback speedCallback) {
        // Passes the language string as the first constructor argument of a new LanguageVO, so it
        // goes through the same lookup as speak.
        speak(content,new LanguageVO(language, 0, ""),speedCallback);
    }

    /**
     * 停止朗读
     */
    public synchronized void stop() {
        if (mediaPlayer!=null){
            // isPlaying is checked so that stop() is only called while playing; the player is
            // released either way.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    public interface TtsCallback {
        void onTip(String tip);
    }
}
