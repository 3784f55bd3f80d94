package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mg.chat.databinding.MainPagerBinding;
import com.mg.chat.databinding.PolicyBinding;
import com.mg.chat.module.SplashActivity;
import com.mg.chat.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the host's part of starting the app as a phone would. It starts the
 * stand-in server, lets Robolectric create BasicApp and SplashActivity, plays a new user's first
 * start (the privacy dialog; -Dstart.privacy=disagree declines it), reaches MainActivity and opens
 * each of its four tabs, printing what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        for (String text : Screens.texts(root)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void start() throws Exception {
        Host.server();
        Host.connectNetwork();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("SplashActivity", content(splash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("Privacy dialog", dialog.getWindow().getDecorView());
            PolicyBinding policy = Screens.binding(dialog);
            boolean agree = !"disagree".equals(System.getProperty("start.privacy"));
            System.out.println("-> " + (agree ? policy.agreeButton : policy.disagreeButton).getText());
            (agree ? policy.agreeButton : policy.disagreeButton).performClick();
        }
        Host.runUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("== SplashActivity finished: the app is closed");
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog mainDialog = ShadowDialog.getLatestDialog();
        if (mainDialog != dialog && mainDialog != null && mainDialog.isShowing()) {
            print("MainActivity dialog", mainDialog.getWindow().getDecorView());
        }
        MainPagerBinding binding = DataBindingUtil.getBinding(content(main));
        Menu menu = binding.bottomNav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            binding.bottomNav.setSelectedItemId(menu.getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            // ViewPager2's FragmentStateAdapter tags each page's fragment "f" + its position
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + binding.pager.getCurrentItem());
            print("MainActivity, tab " + menu.getItem(i).getTitle(), page.requireView());
        }
    }
}
