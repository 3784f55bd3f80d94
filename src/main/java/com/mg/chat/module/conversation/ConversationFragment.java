/*
 * Runs a two-language spoken conversation screen. Speech for either side is captured through the
 * system recognizer or an ML capture activity, turned into a ConversationVO and added to the top
 * of a RecyclerView list. The two languages are read from MmkvCache keys and resolved by
 * LanguageManager; they are refreshed when the view is created, on LiveEventBus language-change
 * events, and when the swap button exchanges them. Each entry keeps the languages and
 * offline-index flags that held when it was created, and those flags later decide whether the
 * entry can be spoken. Playback uses a platform TextToSpeech engine and falls back to TtsPlayer
 * when that engine is missing or rejects a language.
 */
package com.mg.chat.module.conversation;

import app.language.LanguageProvider;
import app.language2.LanguageManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.mlplugin.asr.MLAsrCaptureActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.adapter.ConversationAdapter;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.MainChatBinding;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.PreferenceStore;
import com.mg.chat.vip.VipActivity;
import com.mg.chat.vo.ConversationVO;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.TtsPlayer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Gets its view binding from BaseFragment, so `binding` is used directly in every view-touching
 * method below; those methods assume the view exists.
 */
public class ConversationFragment extends BaseFragment<MainChatBinding> {

    /**
     * Newest-first list of entries, handed to the adapter as the same instance, so every change
     * here must be followed by a notify call on conversationAdapter.
     */
    private ArrayList<ConversationVO> conversationList = new ArrayList<>();
    private ConversationAdapter conversationAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Both languages stay null until updateSourceLanguage or updateTranslateLanguage finds a
     * match, and they keep their last value when a later lookup returns null.
     */
    private LanguageVO translateLanguage = null;
    private LanguageVO sourceLanguage = null;

    /**
     * Created asynchronously in initTextToSpeech and set back to null whenever initialisation or a
     * language switch fails; a null value means TtsPlayer handles playback.
     */
    private TextToSpeech textToSpeech;
    /**
     * True when LanguageProvider.findLanguageIndex found the language (index not -1); copied into
     * each new entry to control speaking.
     */
    private boolean sourceOfflineSupported;
    private boolean translateOfflineSupported;

    /**
     * Factory with no language arguments; only the hideTitle flag, set to false, is stored in the
     * arguments bundle.
     */
    public static ConversationFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideTitle", false);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the two language strings under "source" and "dest" plus the hideTitle flag; this
     * class never reads those arguments back itself.
     */
    public static ConversationFragment newInstanceWithLanguages(boolean hideTitle, String firstLang, String secondLang) {
        Bundle bundle = new Bundle();
        bundle.putString("source", firstLang);
        bundle.putString("dest", secondLang);
        bundle.putBoolean("hideTitle", hideTitle);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_chat;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Writes the list only when it has entries, so an empty conversation leaves no "translateList"
     * key and the restore step below then does nothing.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.logDebug("onSaveInstanceState111");
        if (conversationList != null && !conversationList.isEmpty()){
            outState.putParcelableArrayList("translateList", conversationList);
            Logger.logDebug("onSaveInstanceState save");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLanguageLabels();
        initRecyclerView();
        setClickListeners();
        observeLiveEvents();
        initTextToSpeech();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState == null) {
            return;
        }
        ArrayList<ConversationVO> list = savedInstanceState.getParcelableArrayList("translateList");
        Logger.logDebug("onViewStateRestored111");
        // Replaces the current entries with the saved ones and switches the screen from the
        // language panel to the message list, the same state addConversation produces.
        if(list != null && !list.isEmpty()){
            Logger.logDebug("onViewStateRestored22:" +list.size());
            conversationList.clear();
            conversationList.addAll(list);
            conversationAdapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(0);
            binding.messageList.setVisibility(View.VISIBLE);
            binding.layoutSearch.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        }else {
            Logger.logDebug("onViewStateRestored empty");
        }
    }

    /**
     * Builds an entry from the current languages and inserts it at index 0, so newer speech always
     * appears first; the first insert also swaps the language panel for the list and shows the
     * close button.
     */
    public void addConversation(String text, boolean isSource) {
        ConversationVO vo = createConversation(text, isSource);
        conversationList.add(0, vo);
        if (binding.messageList.getVisibility() == View.GONE) {
            binding.messageList.setVisibility(View.VISIBLE);
            binding.layoutSearch.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        }
        layoutManager.scrollToPosition(0);
        // Notifies only the single inserted row, matching the add(0, vo) above; notifying a
        // different position would desynchronise the adapter from the list.
        conversationAdapter.notifyItemInserted(0);
    }

    public void observeLiveEvents() {
        // Observers are bound to the fragment lifecycle, so each event is delivered only while the
        // fragment is active and the payload string is ignored; the language is simply reread from
        // storage.
        LiveEventBus.get(AppConstants.conversationOcrValueChange, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String index) {
                Logger.logDebug("==CONVERSATION_OCR_VALUE_CHANGE==initLocalLanguage======index====:");
                updateSourceLanguage();
            }
        });
        LiveEventBus.get("CONVERSATION_TRANSLATE_VALUE_CHANGE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String index) {
                Logger.logDebug("==CONVERSATION_TRANSLATE_VALUE_CHANGE==initLocalLanguage======index====:");
                updateTranslateLanguage();
            }
        });
    }

    /**
     * Reloads both languages and their labels and offline flags from storage; called at view
     * creation and after a swap.
     */
    public void refreshLanguageLabels() {
        updateSourceLanguage();
        updateTranslateLanguage();
    }

    /**
     * Wires every button once per view; each handler reads fragment state at click time rather
     * than capturing it here.
     */
    public void setClickListeners() {
        binding.backButton.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), VipActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // Clears all entries and restores the language panel, which is the initial state before
        // any speech is added.
        binding.closeButton.setOnClickListener(view -> {
            conversationList.clear();
            conversationAdapter.notifyDataSetChanged();
            binding.messageList.setVisibility(View.GONE);
            binding.layoutSearch.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
        });
        // These two views start capture for the source side (true) and the translate side (false)
        // respectively.
        binding.loadingAnimation.setOnClickListener(view -> {
            startVoiceInput(true);
        });
        binding.sendAnimation.setOnClickListener(view -> {
            startVoiceInput(false);
        });
        // Both views open the same selector type 4, with true for the source language and false
        // for the translate language.
        binding.emptyText.setOnClickListener(view -> {
            openLanguageSelect(4, true);
        });
        binding.timeText.setOnClickListener(view -> {
            openLanguageSelect(4, false);
        });
        // Swaps the two stored language codes: if source is "en" and translate is "fr", storage
        // afterwards holds source "fr" and translate "en". Both are added to history with their
        // new roles, then the labels and flags are reread from storage.
        binding.coverImage.setOnClickListener(view -> {
            String sourceLanFlag = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("conversation_source_country_language", null);
            String translateLanFlag = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("conversation_translate_country_language", null);
            MmkvCache.getInstance(requireContext().getApplicationContext()).putString("conversation_source_country_language", translateLanFlag);
            MmkvCache.getInstance(requireContext().getApplicationContext()).putString("conversation_translate_country_language", sourceLanFlag);


            PreferenceStore.getInstance(requireContext()).addToHistory(translateLanFlag, true);
            PreferenceStore.getInstance(requireContext()).addToHistory(sourceLanFlag, false);

            refreshLanguageLabels();
        });
    }

    public void initRecyclerView() {
        // The listener checks isAdded before each action because a click can arrive after the
        // fragment is detached, when requireContext would throw.
        conversationAdapter = new ConversationAdapter(conversationList, new ConversationAdapter.ConversationActionListener() {
            @Override
            public void onTextClick(ConversationVO vo, boolean isSource) {
                if (!isAdded() || vo == null) {
                    return;
                }
                // Copies the side the user tapped: the recognised text for the source side, the
                // target text otherwise.
                AppUtils.copyToClipboard(requireContext(), isSource ? vo.getSourceText() : vo.getTargetText());
                showToast(requireContext().getString(R.string.copy_text));
            }

            @Override
            public void onSpeakClick(ConversationVO vo, boolean isSource) {
                if (!isAdded() || vo == null) {
                    return;
                }
                // Speaking is allowed only when the entry's stored flag for that side is set:
                // pinned for the source side, favorite for the target side. createConversation
                // fills those flags from the offline-index lookups.
                if (isSource && !vo.isPinned()) {
                    showToast(getString(R.string.selected_lang_error));
                    return;
                } else if (!isSource && !vo.isFavorite()) {
                    showToast(getString(R.string.selected_lang_error));
                    return;
                }
                // No engine (initialisation failed or an earlier language switch failed), so the
                // request goes to TtsPlayer, which reports problems through onTip as toasts.
                if (textToSpeech == null) {
                    TtsPlayer.getInstance(requireContext().getApplicationContext()).speak(isSource ? vo.getSourceText() : vo.getTargetText(), isSource ? vo.getSourceLanguage() : vo.getTargetLanguage(), new TtsPlayer.TtsCallback() {
                        @Override
                        public void onTip(String tip) {
                            showToast(tip);
                        }
                    });
                    return;
                }
                LanguageVO temp = isSource ? vo.getSourceLanguage() : vo.getTargetLanguage();
                // The language name is parsed as a BCP 47 tag; setLanguage reports whether the
                // engine has data for it.
                Locale locale = Locale.forLanguageTag(temp.getName());
                int result = textToSpeech.setLanguage(locale);
                // On missing data or an unsupported language the engine is shut down and dropped
                // for good, so this click and every later one go through TtsPlayer until the view
                // is recreated.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    textToSpeech.shutdown();
                    textToSpeech = null;
                    TtsPlayer.getInstance(requireContext().getApplicationContext()).speak(isSource ? vo.getSourceText() : vo.getTargetText(), isSource ? vo.getSourceLanguage() : vo.getTargetLanguage(), new TtsPlayer.TtsCallback() {
                        @Override
                        public void onTip(String tip) {
                            showToast(tip);
                        }
                    });
                    return;
                }
                if (textToSpeech != null) {
                    textToSpeech.setPitch(1.0f);
                    String utteranceId = String.valueOf(System.currentTimeMillis());
                    // QUEUE_FLUSH stops anything still being spoken, and the millisecond timestamp
                    // gives each request its own utterance id.
                    textToSpeech.speak(isSource ? vo.getSourceText() : vo.getTargetText(), TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                }
            }

            @Override
            public void onFavoriteClick(ConversationVO vo, boolean isSource) {
                if (!isAdded() || vo == null) {
                    return;
                }
                // Saves the text of the tapped side through AccountUtils.
                AccountUtils.saveText(requireContext(), isSource ? vo.getSourceText() : vo.getTargetText());
            }
        });
        // A plain vertical LinearLayoutManager; it is kept in a field so new entries can scroll it
        // back to position 0.
        layoutManager = new LinearLayoutManager(requireContext());
        binding.messageList.setLayoutManager(layoutManager);
        binding.messageList.setAdapter(conversationAdapter);
    }

    /**
     * Resolves the stored source code to a LanguageVO and, if found, shows its label string and
     * records whether LanguageProvider knows the code. A null lookup leaves the previous language,
     * label and flag unchanged.
     */
    public void updateSourceLanguage() {
        String sourceLanFlag = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("conversation_source_country_language", null);
        LanguageManager languageManager = LanguageManager.getInstance(requireContext());
        sourceLanguage = languageManager.getLanguage(sourceLanFlag, true);
        if (sourceLanguage != null) {
            binding.emptyText.setText(requireContext().getString(sourceLanguage.getIconRes()));
            int index = LanguageProvider.getInstance(requireContext()).findLanguageIndex(sourceLanFlag, false);
            if (index == -1) {
                sourceOfflineSupported = false;
            } else {
                sourceOfflineSupported = true;
            }
        }
    }

    /**
     * The status callback runs after construction, so the field is already assigned when a failure
     * shuts it down; on success the engine is kept as is.
     */
    public void initTextToSpeech() {
        textToSpeech = new TextToSpeech(requireContext(), status -> {
            if (status != TextToSpeech.SUCCESS) {
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroyView();
    }

    /**
     * Same steps as updateSourceLanguage for the translate side, writing timeText and
     * translateOfflineSupported.
     */
    public void updateTranslateLanguage() {
        String translateLanFlag = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("conversation_translate_country_language", null);
        LanguageManager languageManager = LanguageManager.getInstance(requireContext());
        translateLanguage = languageManager.getLanguage(translateLanFlag, true);
        if (translateLanguage != null) {
            binding.timeText.setText(requireContext().getString(translateLanguage.getIconRes()));
            int index = LanguageProvider.getInstance(requireContext()).findLanguageIndex(translateLanFlag, false);
            if (index == -1) {
                translateOfflineSupported = false;
            } else {
                translateOfflineSupported = true;
            }
        }
    }

    /**
     * Mode 2 uses the system speech recognizer, which needs no permission check here; any other
     * mode checks RECORD_AUDIO first and goes to the ML capture activity only once it is granted.
     */
    public void startVoiceInput(boolean isSource) {
        int mode = LanguageManager.getInstance(requireContext()).getMode();
        if (mode == 2) {
            startSystemSpeechRecognition(isSource);
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the permission through a dialog; the permission launcher chosen matches the
            // side, so the grant result restarts capture for that same side.
            showAlert(getString(R.string.dialog_permission_audio), new MessageDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    try {
                        if (isSource) {
                            audioPermissionSourceLauncher.launch(Manifest.permission.RECORD_AUDIO);
                        } else {
                            audioPermissionTranslateLauncher.launch(Manifest.permission.RECORD_AUDIO);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    if (isAdded()) {
                        Toast.makeText(requireContext(), requireContext().getString(2131887035), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return;
        }
        startMlAsrCapture(isSource);
    }

    /**
     * Requests one free-form result in the chosen language's native name; a null sourceLanguage or
     * translateLanguage here would throw before the intent is sent.
     */
    public void startSystemSpeechRecognition(boolean isSource) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, (isSource ? sourceLanguage : translateLanguage).getNativeName());
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        try {
            // The launcher names are crossed but consistent: translateSpeechLauncher adds its text
            // as a source entry, so a source request still produces a source entry.
            if (isSource) {
                translateSpeechLauncher.launch(intent);
            } else {
                sourceSpeechLauncher.launch(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers devices where no recognizer activity can be started; the failure becomes a
            // toast instead of a crash.
            showToast(R.string.permission_error);
        }
    }

    /**
     * Starts the ML capture activity with the chosen side's native name and the FEATURE extra set
     * to 11; the result comes back through the launcher for that same side.
     */
    public void startMlAsrCapture(boolean isSource) {
        String nativeName = isSource ? sourceLanguage.getNativeName() : translateLanguage.getNativeName();
        Intent intent = new Intent(requireContext(), MLAsrCaptureActivity.class)
                .putExtra("LANGUAGE", nativeName)
                .putExtra("FEATURE", 11);
        if (isSource) {
            mlAsrSourceLauncher.launch(intent);
        } else {
            mlAsrTranslateLauncher.launch(intent);
        }
    }

    /**
     * Launchers are created as field initialisers so they are registered before the fragment is
     * created, which registerForActivityResult requires. This one takes only the first recognised
     * string and adds it as a translate-side entry.
     */
    ActivityResultLauncher<Intent> sourceSpeechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    ArrayList<String> texts = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (texts != null && !texts.isEmpty()) {
                        String text = texts.get(0);
                        Logger.logDebug("=====================:" + text + "\t进程:" + android.os.Process.myPid());
                        addConversation(text, false);
                    }
                }
            }
    );
    /**
     * Same handling as sourceSpeechLauncher, but the first recognised string becomes a source-side
     * entry.
     */
    ActivityResultLauncher<Intent> translateSpeechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    ArrayList<String> texts = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (texts != null && !texts.isEmpty()) {
                        String text = texts.get(0);
                        Logger.logDebug("=====================:" + text + "\t进程:" + android.os.Process.myPid());
                        addConversation(text, true);
                    }
                }
            }
    );
    @NonNull
    private ConversationVO createConversation(String text, boolean isSource) {
        ConversationVO vo = new ConversationVO();
        vo.setSourceText(text);
        if (isSource) {
            vo.setSourceLanguage(sourceLanguage);
            vo.setTargetLanguage(translateLanguage);
            vo.setPosition(0);
            vo.setPinned(sourceOfflineSupported);
            vo.setFavorite(translateOfflineSupported);
        } else {
            vo.setSourceLanguage(translateLanguage);
            vo.setTargetLanguage(sourceLanguage);
            vo.setPosition(1);
            vo.setPinned(translateOfflineSupported);
            vo.setFavorite(sourceOfflineSupported);
        }
        return vo;
    }
    /**
     * Grant result for a source-side request: capture starts right away on grant, otherwise the
     * user sees a permission error toast.
     */
    ActivityResultLauncher<String> audioPermissionSourceLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startMlAsrCapture(true);
                } else {
                    showToast(R.string.permission_error);
                }
            });
    /**
     * The translate-side counterpart: capture for the translate side starts on grant, otherwise
     * the same permission error toast appears.
     */
    ActivityResultLauncher<String> audioPermissionTranslateLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startMlAsrCapture(false);
                } else {
                    showToast(R.string.permission_error);
                }
            });
    // Result code 0: recognition succeeded, -1: recognition failed
    public ActivityResultLauncher<Intent> mlAsrSourceLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Recognised text arrives under "result" and is added as a source entry only
                    // when it is non-empty.
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    switch (resultCode) {
                        case 0:
                            if (data != null) {
                                Bundle bundle = data.getExtras();
                                if (bundle.containsKey("result")) {
                                    String text = bundle.getString("result");
                                    if (!TextUtils.isEmpty(text)) {
                                        addConversation(text, true);
                                    }
                                    Logger.logDebug("text:" + text+"\t进程:"+android.os.Process.myPid());
                                }
                            }
                            break;
                        case -1:
                            // Joins whichever error fields are present into one toast; for example
                            // errorCode 5 with errorMessage "x" gives "errorCode:5\terrorMsg:x",
                            // and with none of the keys the toast is empty.
                            if (data != null) {
                                Bundle bundle = data.getExtras();
                                StringBuffer sb = new StringBuffer();
                                if (bundle.containsKey("errorCode")) {
                                    int errorCode = bundle.getInt("errorCode");
                                    Logger.logDebug("errorCode:" + errorCode);
                                    sb.append("errorCode:");
                                    sb.append(errorCode);
                                }
                                if (bundle.containsKey("errorMessage")) {
                                    String errorMsg = bundle.getString("errorMessage");
                                    Logger.logDebug("errorMsg:" + errorMsg);
                                    sb.append("\terrorMsg:");
                                    sb.append(errorMsg);
                                }
                                if (bundle.containsKey("subErrorCode")) {
                                    int subErrorCode = bundle.getInt("subErrorCode");
                                    Logger.logDebug("subErrorCode:" + subErrorCode);
                                    sb.append("\tsubErrorCode:");
                                    sb.append(subErrorCode);
                                }
                                showToast(sb.toString());
                            }
                            break;
                        // Any other result code, such as the user leaving the capture screen, is
                        // ignored.
                        default:
                            break;
                    }
                }
            });
    /**
     * Same handling as mlAsrSourceLauncher, except that non-empty text is added as a
     * translate-side entry.
     */
    public ActivityResultLauncher<Intent> mlAsrTranslateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Logger.logDebug("识别11:" + result.getResultCode());
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    switch (resultCode) {
                        case 0:
                            if (data != null) {
                                Bundle bundle = data.getExtras();
                                if (bundle.containsKey("result")) {
                                    String text = bundle.getString("result");
                                    if (!TextUtils.isEmpty(text)) {
                                        Logger.logDebug("text11:" + text+"\t进程:"+android.os.Process.myPid());
                                        addConversation(text, false);
                                    }
                                }
                            }
                            break;
                        // Builds the same tab-separated error text as the source-side launcher and
                        // shows it as a toast.
                        case -1:
                            if (data != null) {
                                Bundle bundle = data.getExtras();
                                StringBuffer sb = new StringBuffer();
                                if (bundle.containsKey("errorCode")) {
                                    int errorCode = bundle.getInt("errorCode");
                                    Logger.logDebug("errorCode:" + errorCode);
                                    sb.append("errorCode:");
                                    sb.append(errorCode);
                                }
                                if (bundle.containsKey("errorMessage")) {
                                    String errorMsg = bundle.getString("errorMessage");
                                    Logger.logDebug("errorMsg:" + errorMsg);
                                    sb.append("\terrorMsg:");
                                    sb.append(errorMsg);
                                }
                                if (bundle.containsKey("subErrorCode")) {
                                    int subErrorCode = bundle.getInt("subErrorCode");
                                    Logger.logDebug("subErrorCode:" + subErrorCode);
                                    sb.append("\tsubErrorCode:");
                                    sb.append(subErrorCode);
                                }
                                showToast(sb.toString());
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
}
