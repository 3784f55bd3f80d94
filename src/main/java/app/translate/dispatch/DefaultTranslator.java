/*
 * Base engine whose own language list is null, so its lookups take the empty-list paths; its main
 * job is routing work. dispatch validates the request, records engine type 0 in the value object's
 * type list, then hands the request to whatever engine TranslateUtils.findTranslator picks.
 * translateWithFallback instead asks for a type-16 engine by source and target country. Every
 * failure path reports through callback.onError with code -1 and a localized message.
 */
package app.translate.dispatch;

import android.content.Context;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultTranslator implements Translator2 {

    /**
     * Same lookup as LanguageProvider, but fed by this class's getLanguages, which returns null
     * here. So it yields 0 when first is true and -1 otherwise, unless getLanguages is overridden.
     */
    @Override
    public int findLanguageIndex(String country, boolean first) {
        if (getLanguages() == null || getLanguages().isEmpty()) {
            if (first) {
                return 0;
            }

            return -1;
        }

        LanguageVO item = new LanguageVO(country, 0, "");
        int index = getLanguages().indexOf(item);

        if (first && index == -1) {
            return 0;
        }

        return index;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void close() {

    }

    @Override
    public List<LanguageVO> getLanguages() {
        return null;
    }

    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback callback) {

    }

    @Override
    public BaseReq buildRequest(String text, String form, String to) {
        return null;
    }

    @Override
    public LanguageVO findLanguage(String country, boolean first) {
        if (getLanguages() == null || getLanguages().isEmpty()) {
            return null;
        }

        int index = findLanguageIndex(country, first);
        if (index == -1) {
            return null;
        }

        return getLanguages().get(index);
    }

    /**
     * 当前翻译执行
     */
    public void dispatch(Context context, BaseTranslateVO vo,
                         TranslateCallback callback) {

        // A null request is rejected before the network check, so it never reaches the list
        // handling below.
        if (vo == null) {
            callback.onError(-1, context.getString(R.string.translate_error_str));
            return;
        }

        // 网络不可用, 直接回调错误
        if (!TranslateUtils.isNetworkAvailable(context)) {
            callback.onError(-1, context.getString(R.string.net_error_str));
            return;
        }

        // A ListTranslateVO request sets the flag that is passed to findTranslator.
        boolean hand = vo instanceof ListTranslateVO;

        // The type list is created when absent and written back with setTypeList, so the value
        // object carries it afterwards. getType is 0 here and is added only once, even across
        // repeated dispatches of the same object.
        List<Integer> types = vo.getTypeList();
        if (types == null) {
            types = new ArrayList<>();
        }

        // 记录当前引擎类型
        if (!types.contains(getType())) {
            types.add(getType());
        }
        vo.setTypeList(types);

        Translator2 translator = TranslateUtils.findTranslator(context, vo, hand);
        if (translator != null) {
            translator.translate(vo, callback);
        } else {
            // 翻译不可用
            TranslateUtils.showTranslatorUnavailable(context);
            callback.onError(-1, context.getString(R.string.translate_error_str));
        }
    }

    /**
     * 使用类型 16 的翻译引擎进行翻译
     */
    public void translateWithFallback(Context context, BaseTranslateVO vo,
                                      TranslateCallback callback) {


        if (!TranslateUtils.isNetworkAvailable(context)) {
            callback.onError(-1, context.getString(R.string.net_error_str));
            return;
        }

        // 16 is the code that TranslatorFactory.create maps to BaiduTranslator.
        Translator2 translator = TranslateUtils.findTranslatorByCountry(16,
                vo.getSourceCountry(), vo.getToCountry(), context);

        if (translator != null) {
            translator.translate(vo, callback);
        } else {
            TranslateUtils.showTranslatorUnavailable(context);
            callback.onError(-1, context.getString(R.string.translate_error_str));
        }
    }
}
