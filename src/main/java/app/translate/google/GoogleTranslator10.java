/*
 * Translates single texts and lists of OCR results on the device through an ML Kit Translator
 * client that is built for one source and target language pair. Each request first calls
 * updateLanguages. It resolves the request's language keys with findLanguage and rebuilds the
 * shared client when the pair changes or no client exists, so a request for another pair replaces
 * the client that earlier requests used. Results arrive asynchronously in Task listeners and are
 * passed to the TranslateCallback. An empty result or a failed request can close the client, and
 * the next updateLanguages call then builds a new one.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GoogleTranslator10 extends DefaultTranslator  {

    private final Context context;
    /**
     * Holds the ML Kit translator for the current sourceLang/targetLang pair. It is null until
     * createClient runs and null again after close(), and updateLanguages checks for null to
     * rebuild it.
     */
    private Translator client;
    /**
     * Filled on the first getLanguages call and reused afterwards.
     */
    private List<LanguageVO> languages;

    /**
     * Pair the current client was built for. updateLanguages compares each request's resolved
     * codes against these fields, and the defaults only matter until its first call.
     */
    private String sourceLang="ja";
    private String targetLang="zh";

    public GoogleTranslator10(Context context) {
        this.context=context;

    }


    /**
     * Appends every entry's source string followed by the separator, including after the last one.
     * For example ["a","b"] gives "a   /   b   /   ", and an empty list gives "".
     */
    private String joinSourceText(List<OcrResultVO> list){
        StringBuilder stringBuilder = new StringBuilder();
        for (OcrResultVO resultVO : list) {
            stringBuilder.append(resultVO.getSourceStr()).append("   /   ");
        }
        return stringBuilder.toString();
    }

    /**
     * Each entry holds an English label, a display string resource and a short language code.
     * Entries are stored in the order they are added, and getLanguages returns them in that order.
     */
    private void initLanguages(){
        languages=new ArrayList<>();
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese,"zh"));


        languages.add(new LanguageVO("English",R.string.language_English, "en"));
        languages.add(new LanguageVO("Japanese",R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("French", R.string.language_French,"fr"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish,"es"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean,"ko"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian,"ru"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai,"th"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese,"pt"));

        languages.add(new LanguageVO("Italian", R.string.language_Italian,"it"));
        languages.add(new LanguageVO("German", R.string.language_German,"de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek,"el"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch,"nl"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish,"pl"));

        languages.add(new LanguageVO("Afrikaans",R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic,"ar"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgaria,"bg"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian,"be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali,"bn"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan,"ca"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh,"cy"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish,"da"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian,"et"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian,"fa"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish,"fi"));
        languages.add(new LanguageVO("irish", R.string.language_Irish,"ga"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician,"gl"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati,"gu"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew,"he"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian,"hr"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic,"is"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian,"ka"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada,"kn"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian,"lt"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian,"lv"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian,"mk"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi,"mr"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay,"ms"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese,"mt"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian,"no"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian,"ro"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian,"sl"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian,"sq"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish,"sv"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili,"sw"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil,"ta"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu,"te"));
        languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog,"tl"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian,"uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu,"ur"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese,"vie"));

    }


    @Override
    public List<LanguageVO> getLanguages() {

        // Builds the list only on the first call, so later calls return the same instance.
        if(languages==null){
            initLanguages();
        }


        return languages;
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }


    @Override
    public void close(){

        // Nulling the field after closing is what lets updateLanguages detect a missing client and
        // call createClient again.
        if(client!=null){
            client.close();
            client=null;
        }
    }


    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        // With a null argument the method returns without invoking the callback at all.
        if(callback==null||translateVO==null){
            return;
        }

        // List requests translate each OCR entry separately, and any other request is translated
        // as one text.
        if(translateVO instanceof ListTranslateVO){
            ListTranslateVO translate=(ListTranslateVO)translateVO;
            translateList(translate,callback);
        }else {

            translateText(translateVO,callback);
        }

    }

    @Override
    public int getType(){
        // Fixed type code passed as the second argument of every onSuccess call in this class.
        return 3;
    }


    /**
     * client must already exist, created by createClient or updateLanguages, before this is
     * called. The listeners receive the outcome of the model download for the current language
     * pair.
     */
    public void downloadModel(OnSuccessListener<Void> onSuccessListener,OnFailureListener onFailureListener){

        // Built without setting any condition.
        DownloadConditions conditions = new DownloadConditions.Builder()
                .build();
        client.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener);
    }


    public void createClient(){

        Logger.logDebug("mSrcLanguage:"+sourceLang+"\tmDstLanguage:"+targetLang);
        TranslatorOptions options =
                new TranslatorOptions.Builder()
                        .setSourceLanguage(sourceLang)
                        .setTargetLanguage(targetLang)
                        .build();
        // Closes the previous translator before replacing it so it is not left open, because only
        // the new client stays reachable through the field.
        if(client!=null){

            client.close();
            client=null;
        }

        client = Translation.getClient(options);



    }

    /**
     * Resolves both keys and rebuilds the client when either resolved code differs from the stored
     * pair. Example: with stored ja/zh, a request resolving to en/zh changes sourceLang to en and
     * rebuilds once. A request resolving to ja/zh rebuilds nothing unless the client was closed
     * earlier.
     */
    public void updateLanguages(String srcLanguage,String dsLanguage){
        boolean needUpdate=false;
        LanguageVO src=findLanguage(srcLanguage,false);
        // A source key that findLanguage does not match becomes "auto".
        String src_language=src!=null?src.getName():"auto";
        if(!src_language.equals(sourceLang)){// 源语言变化了
            sourceLang=src_language;
            needUpdate=true;
        }

        LanguageVO dstLang=findLanguage(dsLanguage,false);
        // A target key that findLanguage does not match becomes the empty string.
        String dst_language=dstLang!=null?dstLang.getName():"";
        if(!dst_language.equals(targetLang)){// 目标语言变化了
            targetLang=dst_language;
            needUpdate=true;
        }

        if(needUpdate){
            createClient();
        }
        // Covers the case where the pair is unchanged but an earlier failure or close() left
        // client null. If the step above already rebuilt it, this check does nothing.
        if(client==null){
            createClient();
        }
    }

    public void translateText(BaseTranslateVO vo, TranslateCallback callback){
        updateLanguages(vo.getSourceCountry(),vo.getToCountry());
        // Keeps the client this request used so that the failure listener can tell whether a later
        // request has since replaced it.
        Translator requestClient=client;
        client.translate(vo.getContent())
                .addOnSuccessListener(result -> {
                    //调用translate成功后会触发此回调。
                    Logger.logDebug("翻译成功:"+result);
                    // An empty or null result is reported as error -1 with two concatenated
                    // messages, and the client is closed so the next request starts with a fresh
                    // one.
                    if(TextUtils.isEmpty(result)){

                        callback.onError(-1,context.getString(R.string.tranlsate_type_google_offline)+context.getString(R.string.translation_result_error_change_type));
                        close();
                    }else {
                        // The result is written into the request object, and that same object is
                        // handed to onSuccess with false as its third argument.
                        vo.setTranslateResult(result);
                        callback.onSuccess(vo,getType(),false);

                    }

                })
                .addOnFailureListener(e -> {
                    // Any failure reports code 7000 with the exception message and drops the
                    // client if it is still the current one.
                    e.printStackTrace();
                    Logger.logDebug("翻译失败:"+e.getMessage());
                    callback.onError(7000,e.getMessage());
                    // Closes only when no later updateLanguages call has replaced the client, so a
                    // newer request's translator is not shut down.
                    if(client==requestClient){
                        close();
                    }
                });
    }

    public void translateList(ListTranslateVO vo, TranslateCallback callback){
        Logger.logDebug("翻translate");

        // Language resolution happens once for the whole list, so every entry is translated with
        // the same pair.
        updateLanguages(vo.getSourceCountry(),vo.getToCountry());
        List<OcrResultVO> list=vo.getOcrResultVOList();
        // A null list is reported as error -1 without sending any request.
        if(list==null){
            callback.onError(-1,context.getString(R.string.tranlsate_type_google_offline)+context.getString(R.string.translation_result_error_change_type));

            return;
        }

        // With an empty list the loop sends nothing and the callback is never invoked.
        final int size=list.size();

        // Shared by all per-entry listeners: index counts successes and failedCount counts
        // failures. The first answer that makes their sum equal size is the last one and reports
        // the outcome.
        AtomicInteger index=new AtomicInteger();
        AtomicInteger failedCount=new AtomicInteger();


        for (OcrResultVO resultVO : list) {

            // Every entry's request is started before any result comes back, so answers can arrive
            // in any order.
            client.translate(resultVO.getSourceStr())
                    .addOnSuccessListener(result -> {
                        //调用translate成功后会触发此回调。
                        index.getAndIncrement();
                        Logger.logDebug("翻译成功:" + resultVO.getSourceStr() + "\t" + result + "\tindex:" + index.get());
                        // Each translation is stored in its own OcrResultVO, and vo carries the
                        // results back through the callback. Failed entries keep whatever destStr
                        // they already had.
                        resultVO.setDestStr(result);

                        // Once every entry has answered, onSuccess is reported if at least one
                        // entry succeeded, whatever the arrival order; onError only when all
                        // entries failed.
                        if (index.get() + failedCount.get() == size) {
                            Logger.logDebug("==== 处理完毕");
                            callback.onSuccess(vo, getType(), true);

                        }

                    })
                    .addOnFailureListener(e -> {
                        e.printStackTrace();
                        failedCount.getAndIncrement();

                        Logger.logDebug("翻译失败:" + resultVO.getSourceStr() + "\t" + e.getMessage() + "\tindex:" + index.get());
                        // When every entry failed, only the final failure's message reaches the
                        // callback. This also closes the client, so the next request rebuilds it.
                        if (index.get() + failedCount.get() == size) {
                            Logger.logDebug("==== 处理完毕");

                            // Example with size 3: two successes and then a failure make the sum 3
                            // with index 2, so onSuccess is reported. Three failures leave index
                            // at 0 and lead to the error branch.
                            if (index.get() > 0) {
                                callback.onSuccess(vo, getType(), true);
                            } else {
                                callback.onError(7000, e.getMessage());
                                close();
                            }
                        }
                    });
        }

    }
}
