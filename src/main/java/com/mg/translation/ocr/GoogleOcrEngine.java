/*
 * Runs on-device text recognition with ML Kit and turns the recognized blocks into OcrResultVO
 * entries for a callback. recognize picks or reuses a TextRecognizer through createRecognizer,
 * keyed on the source language name, then processes the bitmap asynchronously. The success
 * listener fills the shared ocrResults list, and the failure paths pass the same request to
 * delegateRecognize. Comic mode counts vertical blocks and then merges neighbouring vertical
 * columns or stacked horizontal blocks into one result each; the other mode emits whole blocks or
 * single lines, depending on a stored setting. buildOcrResult is the common step that joins a
 * block's lines, flags vertical text and drops empty or ignorable single-character blocks, and
 * close releases the recognizer so the next recognize builds a new one.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.MlkitBlockComparator;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleOcrEngine extends OcrEngineBase {
    /**
     * Holds the language name last passed to createRecognizer, such as "Japanese", not a short
     * code. recognize compares the incoming source language with it to decide whether to rebuild
     * the recognizer. It is set before the recognizer is created, so it changes even when creation
     * throws.
     */
    private String currentLanguageCode;
/**
 * Null until the first recognize and again after close. A null value right after createRecognizer
 * means no recognizer could be built, and recognize then passes the request to delegateRecognize.
 */
private TextRecognizer textRecognizer;
/**
 * Built lazily by getLanguages and then reused for every later call.
 */
private List<LanguageVO> languages;
/**
 * The same list instance is cleared at the start of each successful recognition and handed to the
 * callback, so a caller that keeps the reference sees its contents replaced by the next result.
 */
private List<OcrResultVO> ocrResults; // OCR 结果列表，包含原始文本
// 初始化支持的语言列表
private void initLanguages() {
// Entries are appended in a fixed order. For the Chinese, Traditional_Chinese, Japanese, Korean,
// Hindi, Nepali and Marathi entries, the first argument is the exact string createRecognizer tests
// for. Several entries share the code "auto".
languages = new ArrayList<>();
languages.add(new LanguageVO("Auto", R.string.language_Auto_Identify, "auto", 2));
languages.add(new LanguageVO("English", R.string.language_English, "en"));
languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));
languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
languages.add(new LanguageVO("French", R.string.language_French, "fr"));
languages.add(new LanguageVO("German", R.string.language_German, "de"));
languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Chinese_Traditional, "zh-Hant"));
languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
languages.add(new LanguageVO("Thai", R.string.language_Thai, "tha", 9,true));
languages.add(new LanguageVO("Russian", R.string.language_Russian, "rus", 9,true));
languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ara", 9,true));
languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr-Latn"));
languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "auto", 9,true));
languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "auto", 9,true));
languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az", 9,true));
languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "bel", 9,true));
languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "ben", 9,true));
languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bos", 9,true));
languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgaria, "bul", 9,true));
languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb", 9,true));
languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "cos", 9,true));
languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cym", 9,true));
languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak"));
languages.add(new LanguageVO("Aymara", R.string.language_Aymara, "ay"));
languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm"));
languages.add(new LanguageVO("Breton", R.string.language_Breton, "br"));
languages.add(new LanguageVO("Creek", R.string.language_Creek, "mus"));
languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee"));
languages.add(new LanguageVO("Faroese", R.string.language_Faroese, "fo"));
languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg"));
languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "gn"));
languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
languages.add(new LanguageVO("Hiligaynon", R.string.language_Hiligaynon, "hil"));
languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
languages.add(new LanguageVO("Kabyle", R.string.language_Kabyle, "kab"));
languages.add(new LanguageVO("Kalaallisut", R.string.language_Kalaallisut, "kl"));
languages.add(new LanguageVO("Kanuri", R.string.language_Kanuri, "kr"));
languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
languages.add(new LanguageVO("Kongo", R.string.language_Kongo, "kg"));
languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln"));
languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
languages.add(new LanguageVO("Manx", R.string.language_Manx, "gv"));
languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
languages.add(new LanguageVO("Marshallese", R.string.language_Marshallese, "mh"));
languages.add(new LanguageVO("Northern_Sotho", R.string.language_Northern_Sotho, "nso"));
languages.add(new LanguageVO("Nyanja", R.string.language_Nyanja, "ny"));
languages.add(new LanguageVO("Occitan", R.string.language_Occitan, "oc"));
languages.add(new LanguageVO("Ojibwa", R.string.language_Ojibwa, "oj"));
languages.add(new LanguageVO("Pampanga", R.string.language_Pampanga, "pam"));
languages.add(new LanguageVO("Papiamento", R.string.language_Papiamento, "pap"));
languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "qu"));
languages.add(new LanguageVO("Romansh", R.string.language_Romansh, "rm"));
languages.add(new LanguageVO("Romany", R.string.language_Romany, "rom"));
languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
languages.add(new LanguageVO("Sango", R.string.language_Sango, "sg"));
languages.add(new LanguageVO("Scots", R.string.language_Scots, "sco"));
languages.add(new LanguageVO("Scottish_Gaelic", R.string.language_Scottish_Gaelic, "gd"));
languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
languages.add(new LanguageVO("Songhai", R.string.language_Songhai, "son"));
languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st"));
languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
languages.add(new LanguageVO("Tsonga", R.string.language_Tsonga, "ts"));
languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
languages.add(new LanguageVO("Venda", R.string.language_Venda, "ve"));
languages.add(new LanguageVO("Wolof", R.string.language_Wolof, "wo"));
languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
languages.add(new LanguageVO("Zapotec", R.string.language_Zapotec, "zap"));
languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
languages.add(new LanguageVO("irish", R.string.language_Irish, "gle", 9,true));
languages.add(new LanguageVO("Persian", R.string.language_Persian, "fas", 9,true));
languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "khm", 9,true));
languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "guj", 9,true));
languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "kat", 9,true));
languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "hat", 9,true));
languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky", 9,true));
languages.add(new LanguageVO("Galician", R.string.language_Galician, "glg", 9,true)); // 加利西亚语
languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kan", 9,true)); // 卡纳达语
languages.add(new LanguageVO("Latin", R.string.language_Latin, "lat", 9,true));    // 拉丁语
languages.add(new LanguageVO("Lao", R.string.language_Lao, "lao", 9,true));  // 老挝语
languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "ltz", 9,true)); // 卢森堡语
languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mkd", 9,true));  // 马其顿语
languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));     // 挪威语
languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));            // 马来语
languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mlt", 9,true));         // 马耳他语
languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my", 9,true));         // 缅甸语
languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "swa", 9,true));        // 斯瓦希里语
languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "tel", 9,true));          // 泰卢固语
languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "tam", 9,true));           // 泰米尔语
languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "sin", 9,true));          // 僧伽罗语
languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tgk", 9,true));             // 塔吉克语
languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "ukr", 9,true)); // 乌克兰语
languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "heb", 9,true));        // 希伯来语
languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "urd", 9,true));            // 乌尔都语
languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "snd", 9,true));           // 信德语
languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hye", 9,true));          // 亚美尼亚语
languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yid", 9,true));          // 意第绪语
languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jav", 9,true)); // 爪哇语
languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kaz", 9,true));         // 哈萨克语
languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "kur", 9,true));         // 库尔德语
languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "mal", 9,true)); // 马拉雅拉姆语
languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy"));
languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps", 9,true));
languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "ps", 9,true));
languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn", 9,true));
languages.add(new LanguageVO("Western_Frisian", R.string.language_Western_Frisian, "fy"));
languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu", 9,true));
languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "ny", 9,true));
languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo", 9,true));
languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn", 9,true));
languages.add(new LanguageVO("Somali", R.string.language_Somali, "so", 9,true));
languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz", 9,true));
languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu", 9,true));
languages.add(new LanguageVO("Greek", R.string.language_Greek, "el", 9,true)); // 希腊语
languages.add(new LanguageVO("Krio", R.string.language_Krio, "ht", 9,true));
languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "auto", 9,true));   // 奥罗莫语
languages.add(new LanguageVO("Bhojpur", R.string.language_Bhojpur, "auto", 9,true)); // 博杰普尔语
languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "auto", 9,true));   // 鞑靼语
languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya, "auto", 9,true));  // 提格利尼亚语
languages.add(new LanguageVO("Dogri", R.string.language_Dogri, "auto", 9,true)); // 多格来语
languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "auto", 9,true)); // 梵语
languages.add(new LanguageVO("Konkani", R.string.language_Konkani, "auto", 9,true)); // 康卡尼语
languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "auto", 9,true)); // 滿蒂利语
languages.add(new LanguageVO("Mizo", R.string.language_Mizo, "auto", 9,true));  // 米佐语
languages.add(new LanguageVO("Sepedi", R.string.language_Sepedi, "auto", 9,true)); // 塞佩迪语
languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "auto", 9,true));  // 维吾尔语



}
/**
 * Used to read the comic, lowercase and paragraph settings through AppUtils, for error reports and
 * for the engine's display name.
 */
private final Context context;


/**
 * Creates no recognizer; the first recognize call does that.
 */
public GoogleOcrEngine(Context context) {
super();
this.context=context;
}
/**
 * Chooses the ML Kit recognizer for the script of the given language name. Chinese and
 * Traditional_Chinese share the Chinese model, Hindi, Nepali and Marathi use the Devanagari model,
 * and Japanese and Korean have their own. Every other name, including "Auto", falls back to the
 * default Latin options.
 */
private void createRecognizer(String language){
currentLanguageCode=language;
// Kept so it can be closed only after the replacement is assigned; if getClient throws, the field
// still holds this old recognizer.
TextRecognizer oldRecognizer=this.textRecognizer;
try{
if("Chinese".equals(language) || "Traditional_Chinese".equals(language)){

	this.textRecognizer =  TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());
}else if("Japanese".equals(language)){
	this.textRecognizer =  TextRecognition.getClient(new JapaneseTextRecognizerOptions.Builder().build());
}else if("Hindi".equals(language) || "Nepali".equals(language) || "Marathi".equals(language)){
	this.textRecognizer =  TextRecognition.getClient(new DevanagariTextRecognizerOptions.Builder().build());
}else if("Korean".equals(language)){
	this.textRecognizer =  TextRecognition.getClient(new KoreanTextRecognizerOptions.Builder().build());
}else{
	this.textRecognizer =  TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
}
// The identity check keeps a recognizer from being closed when getClient hands back the same
// instance now stored in the field.
if(oldRecognizer!=null && oldRecognizer!=this.textRecognizer){
	oldRecognizer.close();
}
}catch (Throwable throwable){

	// Failures are reported with code 8010 and swallowed, so recognize goes on with whatever
	// textRecognizer holds.
	throwable.printStackTrace();
	ErrorReporter.getInstance().reportError(context,8010, throwable.getMessage());
}
}
@Override
public List<LanguageVO> getLanguages() {
// Built on the first request only; later calls return the same list.
if(languages==null){
	initLanguages();
}
return languages;
}

@Override
public int getOcrType() {
return 2;
}

@Override
public void close() {
try{
if(this.textRecognizer!=null){
	textRecognizer.close();
}
// Nulling the field makes the next recognize call build a fresh recognizer even when the language
// is unchanged.
textRecognizer =null;
}catch (Exception e){
e.printStackTrace();
}
}

@Override
public void recognize(Bitmap bitmap, String sourceLanguage, String targetLanguage, int ocrMode, int canvasIndex,  OcrCallback callback) {
// A null source language is treated as "Auto", which createRecognizer maps to the default
// recognizer.
sourceLanguage=(sourceLanguage==null)? "Auto":sourceLanguage;
// A recognizer is rebuilt when none exists or when the language name differs from the one it was
// built for. Switching from "Japanese" to "Korean" closes the Japanese client and opens a Korean
// one.
if(this.textRecognizer==null){
	// 创建文字识别器实例
	createRecognizer(sourceLanguage);
}
else if(!sourceLanguage.equals(currentLanguageCode)){
	createRecognizer(sourceLanguage);
}

// Reaching here with no recognizer means creation failed with no earlier recognizer to keep, so
// the whole request goes to delegateRecognize instead.
if(this.textRecognizer==null){
	delegateRecognize(context, bitmap, sourceLanguage,targetLanguage,ocrMode, canvasIndex,callback);
	return;
}

try{


// Decided once per request from the source language. It controls whether lines and merged blocks
// are joined directly or with a single space.
boolean removeSpace= TranslateUtils.isNoSpaceLanguage(sourceLanguage);

// The rotation is fixed at 0 degrees, so the bitmap is processed exactly as it is oriented.
InputImage image = InputImage.fromBitmap(bitmap, 0);

// The lambdas below need an effectively final copy, because sourceLanguage is reassigned at the
// top of the method.
String sourceLanguageFinal = sourceLanguage; // 不要重新赋值 sourceLanguage


// process runs asynchronously. The success listener reports results to the callback, and the
// failure listener passes the request to delegateRecognize.
Task<Text> taskText = textRecognizer.process(image)
.addOnSuccessListener(result -> {
	// The list is created once and then cleared, so results from a previous image never carry
	// over.
	if(ocrResults==null){
		ocrResults=new ArrayList<>();
	}
	ocrResults.clear();

	List<Text.TextBlock> list = result.getTextBlocks();

	// Read on every result, so a settings change applies from the next recognition; when set,
	// every emitted string is lowercased.
	boolean toLowerCase = AppUtils.isOcrXiaoxieLineMode(context);

	// Comic mode first classifies blocks, then merges them. It passes reverseOrder true to
	// buildOcrResult, so vertical multi-line blocks list their lines last to first.
	if(AppUtils.isComicMode(context)){  //漫画模式
		// Tallies blocks that have a tall line; it feeds only the threshold check below.
		int verticalCount=0;
		for (Text.TextBlock block : list) {
			String blockContent= block.getText();
			if(TextUtils.isEmpty(blockContent)){
				continue;
			}
			// A one-character block is never counted as vertical, matching the length-over-one
			// rule used for lines.
			if(blockContent.length()==1){
				continue;
			}
			boolean isVertical=false;
			List<Text.Line> lines = block.getLines();
			// A multi-line block is vertical when any of its lines with more than one character is
			// taller than wide. A single-line block is judged by the block's own box instead.
			if(lines.size()>1){

				for (Text.Line line:lines){
					String lineText=line.getText();
					if(TextUtils.isEmpty(lineText)){
						continue;
					}
					if(line.getBoundingBox()==null){
						continue;
					}
					if(line.getBoundingBox().width()<line.getBoundingBox().height() &&lineText.length()>1){
						isVertical=true;
					}
				}
			}else{
				if(block.getBoundingBox()!=null && block.getBoundingBox().width()<block.getBoundingBox().height()){
					isVertical=true;
				}
			}
			if(isVertical){
				verticalCount++;
			}
			Logger.logDebug("content:"+blockContent+"\tisVertical:"+isVertical);
		}

		// The threshold counts all blocks, including the empty and one-character blocks skipped
		// above: at least half of them must be vertical. With 5 blocks it takes 3 vertical ones.
		if(verticalCount*2>=list.size()){
			// Sorting a copy leaves the recognizer's list untouched. The merge loop depends on the
			// comparator's order, since each block only looks for partners after itself.
			ArrayList<Text.TextBlock>blockList=new ArrayList<>(list);
			Collections.sort(blockList,new MlkitBlockComparator());

			// Blocks already merged into an earlier result; they are skipped both as a starting
			// block and as a candidate.
			ArrayList<Text.TextBlock>removeBlocks=new ArrayList<>();

			int blockSize=blockList.size();
			for(int i=0;i<blockSize;i++){
				Text.TextBlock block= blockList.get(i);
				// Vertical multi-line blocks come back with their lines in reverse order.
				OcrResultVO orginResult= buildOcrResult(block,removeSpace,true,toLowerCase);
				if(orginResult==null){
					continue;
				}

				// rect.set below grows this Rect to cover merged blocks, and the same object is
				// stored in the result.
				Rect rect = block.getBoundingBox();
				orginResult.setRect(rect);
				orginResult.setOcrFlag(getOcrType());
				int left=rect.left;
				int right=rect.right;
				int top=rect.top;
				int bottom=rect.bottom;
				int width=rect.width();
				int height=rect.height();


				int lineSize=block.getLines().size();
				Logger.logDebug("left:"+rect.left+"\t"+orginResult.getSourceStr());
				orginResult.setLines(lineSize);
				// Only vertical blocks try to merge; horizontal ones are added as they are.
				if(orginResult.isVerticalState()){
					if(!removeBlocks.contains(block)){
						//竖向合并，判断x轴之间的距离来合并
						int mergeX=width/lineSize;
						// mergeX is the average column width and mergeY roughly one character's
						// height per column. A block 40 wide and 200 tall with 2 lines and 10
						// characters of text gives mergeX 20 and mergeY 200*2/10 = 40.
						int mergeY=height*lineSize/block.getText().length();
						StringBuilder sb=new StringBuilder(orginResult.getSourceStr());

						for (int j=i+1;j<blockSize;j++){
							Text.TextBlock csBlock = blockList.get(j);
							if(removeBlocks.contains(csBlock)){
								continue;
							}
							OcrResultVO nextResult= buildOcrResult(csBlock,removeSpace,true,toLowerCase);
							if(nextResult==null){
								continue;
							}
							if(!nextResult.isVerticalState()){
								continue;
							}
							Rect rect1 = csBlock.getBoundingBox();
							int left1=rect1.left;
							int right1=rect1.right;
							int top1=rect1.top;
							int bottom1=rect1.bottom;
							// A candidate must start within mergeY of the current top. That top
							// belongs to the merged box, so it only moves up as blocks join.
							if(Math.abs(top1-top)>mergeY){//y轴不在合并范围
								continue;
							}

							// A candidate joins only when its left edge lies within mergeX of the
							// current right edge, so it is the next column to the right. Its text
							// is inserted at the front because vertical text is read right to
							// left. When spaces are kept, a single space separates it from the
							// existing text.
							if(Math.abs(left1-right)<mergeX){
								// lineSize counts all merged lines, so setLines reflects the
								// combined column count.
								lineSize+=csBlock.getLines().size();
								if(removeSpace){
									sb.insert(0, nextResult.getSourceStr());
								}else {
									sb.insert(0, " ").insert(0, nextResult.getSourceStr());
								}

								// The merged box is the union of both boxes. Because right grows,
								// the next candidate is measured against the new right edge, so a
								// chain of columns can join one after another.
								left=left>left1?left1:left;
								right=right<right1?right1:right;
								top=top>top1?top1:top;
								bottom=bottom<bottom1?bottom1:bottom;
								rect.set(left,top,right,bottom);


								removeBlocks.add(csBlock);
							}
						}


						// Written back only after every later block has been scanned, so the
						// result holds all the merged text and the union box.
						orginResult.setSourceStr(sb.toString());
						orginResult.setLines(lineSize);
						orginResult.setRect(rect);
						orginResult.setOcrFlag(getOcrType());
						ocrResults.add(orginResult);
					}
				}else {
					ocrResults.add(orginResult);
				}
			}
			blockList.clear();
			removeBlocks.clear();
		}else{
			// This pass runs in the recognizer's original block order, so a block can only absorb
			// blocks listed after it.
			ArrayList<Text.TextBlock>removeBlocks=new ArrayList<>();
			int blockSize=list.size();
			for(int i=0;i<blockSize;i++){

				Text.TextBlock block= list.get(i);
					OcrResultVO orginResult= buildOcrResult(block,removeSpace,true,toLowerCase);

				if(orginResult==null){
					continue;
				}
				Rect rect = block.getBoundingBox();
				// Unlike the vertical pass, blocks without a box are skipped here.
				if(rect==null){
					continue;
				}
				orginResult.setRect(rect);
				orginResult.setOcrFlag(getOcrType());
				int left=rect.left;
				int right=rect.right;
				int top=rect.top;
				int bottom=rect.bottom;
				int width=rect.width();
				int height=rect.height();
				int lineSize=block.getLines().size();
				Logger.logDebug("left111:"+rect.left+"\t"+orginResult.getSourceStr());
				orginResult.setLines(lineSize);
				if(!removeBlocks.contains(block)){
					//判断y轴之间的距离来合并
					int mergeY=height/lineSize;
					// mergeY is the average line height and mergeX the average character width. A
					// block 300 wide and 90 tall with 3 lines and 30 characters gives mergeY 30
					// and mergeX 300/3/30 = 3, so a candidate's left edge must sit within 3
					// pixels. When the integer quotient rounds down to 0, only blocks with exactly
					// the same left edge can join.
					String blockContent =block.getText();
					int mergeX=width/lineSize/blockContent.length();
					StringBuilder sb=new StringBuilder(orginResult.getSourceStr());

					for (int j=i+1;j<blockSize;j++){
						Text.TextBlock csBlock = list.get(j);
						if(removeBlocks.contains(csBlock)){
							continue;
						}
						OcrResultVO nextResult= buildOcrResult(csBlock,removeSpace,true,toLowerCase);
						if(nextResult==null){
							continue;
						}
						// Vertical candidates never join a horizontal run.
						if(nextResult.isVerticalState()){
							continue;
						}
						Rect rect1 = csBlock.getBoundingBox();
						if(rect1==null){
							continue;
						}
						int left1=rect1.left;
						int right1=rect1.right;
						int top1=rect1.top;
						int bottom1=rect1.bottom;
						// Left edges are compared against the merged box's left, which only moves
						// left as blocks join.
						int x_space=Math.abs(left1-left);

						if(x_space>mergeX){//x轴不在合并范围
							continue;
						}
						// The gap runs from the merged bottom to the candidate's top, so the
						// candidate must sit just below. A gap of 25 with mergeY 30 joins; a gap
						// of 30 does not.
						int topSpace=Math.abs(top1-bottom);
						if(topSpace<mergeY){
							Logger.logDebug("====top一致  返回:"+csBlock.getText()+"\ttopSpace:"+topSpace+"\t"+mergeY);
							lineSize+=csBlock.getLines().size();
							if(removeSpace){
								// Appended after the existing text, because these blocks stack top
								// to bottom.
								sb.append(nextResult.getSourceStr());
							}else {
								sb.append(" ").append(nextResult.getSourceStr());
							}

							left=left>left1?left1:left;
							right=right<right1?right1:right;
							top=top>top1?top1:top;
							bottom=bottom<bottom1?bottom1:bottom;
							rect.set(left,top,right,bottom);


							removeBlocks.add(csBlock);
						}
					}


					orginResult.setSourceStr(sb.toString());
					orginResult.setLines(lineSize);
					orginResult.setRect(rect);
					orginResult.setOcrFlag(getOcrType());
					ocrResults.add(orginResult);
				}

			}
			removeBlocks.clear();
		}
	}else{ //非漫画模式
		// When the stored paragraph setting is on, each block becomes one result with its lines in
		// recognizer order. Otherwise each line becomes its own result.
		boolean orderPumpkin=AppUtils.isOcrDuanluoLineMode(context);
		for (Text.TextBlock block : list) {
			Logger.logDebug("lineSize:"+block.getLines().size()+"\t=======blockContent====="+block.getText());
			if(orderPumpkin){
				OcrResultVO ocrResult= buildOcrResult(block,removeSpace,false,toLowerCase);
				if(ocrResult!=null){
					// 提取文本框的边界信息
					Rect rect = block.getBoundingBox();
					ocrResult.setRect(rect);
					ocrResult.setOcrFlag(getOcrType());
					ocrResults.add(ocrResult);
				}

			}else{
				for (Text.Line line : block.getLines()) {

					String orginText=line.getText();
					if(TextUtils.isEmpty(orginText)){
						continue;
					}
					// Lowercasing happens before the one-character check, so the ignorable test
					// sees the lowercased text.
					if(toLowerCase){
						orginText=orginText.toLowerCase();
					}
					OcrResultVO ocrResultLine= new OcrResultVO();
					Rect rect1 = line.getBoundingBox();

					if(rect1!=null){
						int width=rect1.width();
						int height=rect1.height();
						// A line counts as vertical only when its box is taller than wide and it
						// has more than one character. A line without a box stays horizontal and
						// keeps a null rect.
						if(width<height){
							if(orginText.length()>1){
								ocrResultLine.setVerticalState(true);
							}
						}
					}
					ocrResultLine.setRect(rect1);
					ocrResultLine.setOcrFlag(getOcrType());

					// A lone character that TranslateUtils marks as ignorable is dropped.
					if(orginText.length()==1){
						if(TranslateUtils.isIgnorableChar(orginText)){
							continue;
						}
					}
					ocrResultLine.setSourceStr(orginText);

					ocrResults.add(ocrResultLine);
				}
			}
		}
	}



	// Every source string gets its own trailing newline, so two results "ab" and "cd" give
	// "ab\ncd\n".
	StringBuilder originSb=new StringBuilder();


	if(ocrResults!=null){
		for (OcrResultVO orcResult:ocrResults){
			originSb.append(orcResult.getSourceStr()).append("\n");
		}
	}
	// The list passed here is the shared ocrResults field itself.
	callback.onSuccess(ocrResults,originSb.toString(),bitmap,true,ocrMode, canvasIndex,false);

}).addOnFailureListener(e -> { // Task failed with an exception
	// A failed task is not sent to ErrorReporter; the same bitmap and languages go to
	// delegateRecognize.
	e.printStackTrace();

	delegateRecognize(context, bitmap, sourceLanguageFinal,targetLanguage,ocrMode, canvasIndex,callback);
});
}catch (Exception e) {
// Catches exceptions thrown while building the image or registering listeners. These are delegated
// and also reported with code 8003.
e.printStackTrace();
delegateRecognize(context, bitmap, sourceLanguage,targetLanguage,ocrMode, canvasIndex,callback);
ErrorReporter.getInstance().reportError(context,8003, e.getMessage());
}
}

@Override
public String getTypeName() {
return context.getString(R.string.ocr_type_google);
}


/**
 * Returns null for a block with empty text, or for one whose final text, after trimming and
 * lowercasing, is a single ignorable character.
 */
public OcrResultVO buildOcrResult(Text.TextBlock block, boolean removeSpace, boolean reverseOrder, boolean toLowerCase) {
if(TextUtils.isEmpty(block.getText())){
return null;
}
OcrResultVO orginResult=new OcrResultVO();
List<Text.Line> lines = block.getLines();
StringBuilder sb=new StringBuilder();
boolean hasLongVertical=false;
// 遍历识别到的文本行
for (Text.Line line : lines) {
String lineText = line.getText();
if(TextUtils.isEmpty(lineText)){
	continue;
}
// Lines are joined directly for no-space languages. Otherwise each line is prefixed with a space
// and the leading one is trimmed, so "Hello" and "world" give "Hello world".
if(removeSpace){
	sb.append(lineText);
}else {
	sb.append(" ").append(lineText);
}

// One tall line with more than one character marks the whole block as vertical.
if(line.getBoundingBox()!=null) {
	int width = line.getBoundingBox().width();
	int height = line.getBoundingBox().height();
	if (width < height && lineText.length() > 1) {
		hasLongVertical=true;
	}
}
}
String blockResult=sb.toString().trim();
Rect rect = block.getBoundingBox();
orginResult.setVerticalState(hasLongVertical);
int lineCount=lines.size();
orginResult.setLines(lineCount);
orginResult.setRect(rect);
// With reverseOrder set, vertical multi-line blocks are rebuilt last line first. Lines "A1", "B2"
// and "C3" become "C3 B2 A1", or "C3B2A1" for a no-space language.
if(reverseOrder&&hasLongVertical&&lineCount>1){
//合并调整的顺序,只针对竖的
StringBuilder sb1=new StringBuilder();
for(int i=lineCount-1;i>=0;i--){
Text.Line line=lines.get(i);
	String lineText = line.getText();
	if(TextUtils.isEmpty(lineText)){
		continue;
	}
	if(removeSpace){
		sb1.append(lineText);
	}else {
		sb1.append(" ").append(lineText);
	}
}
 blockResult=sb1.toString().trim();
}
if(toLowerCase){
	blockResult=blockResult.toLowerCase();
}
orginResult.setSourceStr(blockResult);
orginResult.setVerticalState(hasLongVertical);
// The length check runs on the final string, so a block whose trimmed text is one ignorable
// character yields null.
if(blockResult.length()==1){
	if(TranslateUtils.isIgnorableChar(blockResult)){
		return null;
	}
}
return orginResult;
}


}
