/*
 * Reports a Google-named translator that never returns a translation: every translate call ends in
 * callback.onError. It first refreshes the TranslateUtils state and reports -605 at once when that
 * state is limited and not verified. Otherwise it posts -301 with a VIP tip message to the main
 * thread after 200 ms.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mg.translation.R;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.TranslateUtils;

public class VipTranslator extends DefaultTranslator {
    private final Context context;
    /**
     * Bound to the main looper, so the delayed -301 error always reaches the callback on the UI
     * thread.
     */
    private final Handler handler=new Handler(Looper.getMainLooper());
    public VipTranslator(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        TranslateUtils.refreshState(context);
        if(TranslateUtils.isLimited(context) && !TranslateUtils.isVerified(context)) {
            callback.onError(-605,  context.getString(R.string.translate_error_str));
            return;
        }
        handler.postDelayed(() -> {
            callback.onError(-301, context.getString(R.string.translate_vip_tips_support_str));
        },200);
    }

    @Override
    public int getType() {
        return 21;
    }
}
