/*
 * Reports a translation result with a cache flag, or an error code and message.
 */
package app.translate.dispatch;

import com.mg.translation.translate.vo.BaseTranslateVO;

public interface TranslateCallback {
    void onSuccess(BaseTranslateVO vo, int err, boolean fromCache);

    void onError(int err, String msg);
}
