package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.MmkvCache;
import com.mg.chat.databinding.MainPagerBinding;
import com.mg.chat.databinding.PolicyBinding;
import com.mg.chat.module.SplashActivity;
import com.mg.chat.module.main.MainActivity;
import com.mg.translation.TranslationManager;
import com.mg.translation.http.ocr.BaiduOcrApi;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.result.GetAccessTokenResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.remote.UserRepository;
import session.SessionStore;

/**
 * The app's start and its screens as the tests walk them: SplashActivity with the privacy dialog
 * agreed, MainActivity's tabs, the activities a screen starts, rows of a list.
 */
public final class App {
    private App() {
    }

    /** A new phone's first start up to MainActivity (the privacy dialog agreed), resumed. */
    public static ActivityController<MainActivity> start() throws Exception {
        Host.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PolicyBinding policy = Screens.binding(ShadowDialog.getLatestDialog());
        policy.agreeButton.performClick();
        assertTrue(Host.runUntil(splash::isFinishing));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Signs a new user in through the app's repository, unpaid as the stand-in's billing leaves them. */
    public static void signInUnpaidUser() throws Exception {
        Host.server();
        SessionStore.getInstance().saveLoginResult(Host.await(UserRepository.getInstance().login()).getData());
        SessionStore.getInstance().saveUser(Host.await(UserRepository.getInstance().getUserInfo()).getData().getUser());
    }

    /**
     * Baidu OCR (type 1 in the app's OCR list), stored under "ocr_type" as TranslateTypeDialog stores
     * "translate_type" (nothing in the app writes it), with a token from the stand-in's token route
     * stored under "accessToken" as the engine's own fetch would: its key check (empty keys here)
     * guards only that fetch, so recognition begins behind it.
     */
    public static void baiduOcrWithAToken() throws Exception {
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putInt("ocr_type", 1);
        TranslationManager.getInstance(RuntimeEnvironment.getApplication()).reload();
        GetAccessTokenReq req = new GetAccessTokenReq();
        req.setClientId("test");
        req.setClientSecret("test");
        LiveData<GetAccessTokenResult> token = BaiduOcrApi.getInstance().getAccessToken(req);
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putString("accessToken", Host.await(token).getAccessToken());
    }

    /** The class name of the activity that this one asked to start last. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The page of MainActivity's tab with this menu id, shown. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F tab(MainActivity main, int menuId) {
        MainPagerBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        binding.bottomNav.setSelectedItemId(menuId);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" + its position
        return (F) main.getSupportFragmentManager().findFragmentByTag("f" + binding.pager.getCurrentItem());
    }

    /** Starts the activity that this one asked to start last, which must be of this class. */
    public static <A extends Activity> A open(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The fragment in an activity's content frame. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F content(FragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Clicks the first row of the list that shows a text starting with this one. */
    public static void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).stream().anyMatch(shown -> shown.startsWith(text))) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
