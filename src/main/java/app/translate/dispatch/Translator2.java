/*
 * Contract for a translation engine: it reports a numeric type and name, lists its supported
 * languages, builds requests and translates asynchronously, delivering results through a
 * TranslateCallback. TranslatorFactory.create builds engines behind this type, and
 * DefaultTranslator.dispatch routes requests to them.
 */
package app.translate.dispatch;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import java.util.List;

public interface Translator2 {

    /**
     * 获取翻译引擎类型
     */
    int getType();

    /**
     * 翻译平台的名称
     */
    String getName();

    /**
     * 该平台是否能
     * 进行翻译
     */
    boolean isSupported();

    /**
     * 关闭
     */
    void close();

    /**
     * 支持的所有语言
     */
    List<LanguageVO> getLanguages();

    /**
     * 翻译
     */
    void translate(BaseTranslateVO vo, TranslateCallback callback);

    /**
     * 构建请求
     */
    BaseReq buildRequest(String text, String form, String to);

    /**
     * 查找翻译的语言
     */
    LanguageVO findLanguage(String country, boolean first);

    /**
     * Position of country in getLanguages(); DefaultTranslator's version returns 0 on a miss when
     * first is true and -1 otherwise.
     */
    int findLanguageIndex(String country, boolean first);
}
