/*
 * Runs the account features through the UI on a new phone for each test: sign-in with the two
 * social buttons on LoginActivity, cancelling the account, the account page's invite and gift code
 * dialogs, logout, the VIP purchase sheet and the task list's claim buttons. Each test starts
 * MainActivity on the Mine tab with a random ANDROID_ID, so its sign-ins never find an account
 * made by another test. Returning to the main screen goes through backToMain, which pauses and
 * resumes MainActivity so that the Mine tab re-reads the session and its user sync is answered
 * before anything is asserted. The activity is torn down after each test.
 */
package com.mg.chat.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.R;
import com.mg.chat.databinding.CheckableRowBinding;
import com.mg.chat.databinding.ConversationSettingsBinding;
import com.mg.chat.module.account.AccountActivity;
import com.mg.chat.module.account.AccountFragment;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.module.mine.MineFragment;
import com.mg.chat.module.task.TaskActivity;
import com.mg.chat.module.task.TaskListFragment;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.vip.VipActivity;
import com.mg.chat.vip.VipFragment;
import com.mg.translation.utils.TranslateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import app.remote.UserRepository;
import host.App;
import host.Host;
import host.Screens;
import session.SessionStore;

/**
 * Login, profile, account, VIP purchase and daily tasks, each reached from the Mine tab of
 * MainActivity as the user reaches it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Kept as a controller, not only as the activity, so that tests can pause, resume and destroy
     * MainActivity.
     */
    private ActivityController<MainActivity> main;
    /**
     * The Mine tab fragment, looked up once in setup and used by each test.
     */
    private MineFragment mine;

    /** A new phone (its own device id, so its own sign-in account) that has agreed to the privacy policy. */
    @Before
    public void newPhoneOnMineTab() throws Exception {
        Host.newPhone();
        // Within one test the id stays fixed, so signing in again with the same button returns the
        // same account, which the first test checks.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        main = App.start();
        mine = App.tab(main.get(), R.id.setting);
    }

    /** Closes the app, so that the Mine tab's user sync still under way is not handed on to the next phone. */
    @After
    public void closeApp() {
        main.pause().stop().destroy();
    }

    private static View content(Activity activity) {
        // The first child of the content frame is the root view the activity set, from which its
        // data binding is looked up.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void backToMain() {
        // Pausing and resuming runs the Mine tab's resume work. The idle runs what it posted, and
        // settle waits until the network answer has arrived.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Host.settle(); // the Mine tab's user sync on resume is answered
    }

    /** Back on the Mine tab signed out (it re-reads the session on resume), its sign-in entry. */
    private void signIn(boolean weChat) throws Exception {
        backToMain();
        // iconFive opens LoginActivity. The agreement box is ticked before the button click,
        // because an unticked box only produces a toast, as the first test shows.
        mine.binding.iconFive.performClick();
        LoginActivity login = App.open(main.get(), LoginActivity.class);
        ConversationSettingsBinding binding = DataBindingUtil.getBinding(content(login));
        binding.selectCheckBox.setChecked(true);
        (weChat ? binding.wechatButton : binding.qqButton).performClick();
        // LoginActivity finishes itself once sign-in is done, so isFinishing is the condition to
        // wait for.
        assertTrue(Host.runUntil(login::isFinishing));
        backToMain();
    }

    private static void enter(String code) throws Exception {
        // The newest dialog is the code entry that the button just opened, and the first child of
        // its custom panel is the text field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup panel = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) panel.getChildAt(0)).setText(code);
        // Counted before the click so that the wait ends on the toast answering this code, not on
        // one that was already shown.
        int toasts = ShadowToast.shownToastCount();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() > toasts));
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void weChatAndQqSignInFromTheMineTab() throws Exception {
        assertTrue(Screens.texts(mine.requireView()).contains(text(R.string.mg_login_account)));
        mine.binding.iconFive.performClick();
        LoginActivity login = App.open(main.get(), LoginActivity.class);
        ConversationSettingsBinding binding = DataBindingUtil.getBinding(content(login));
        binding.wechatButton.performClick(); // the agreement is not ticked yet
        assertEquals("请勾选同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(SessionStore.getInstance().getToken());

        binding.selectCheckBox.setChecked(true);
        binding.wechatButton.performClick();
        assertTrue(Host.runUntil(login::isFinishing));
        assertEquals(text(R.string.mg_login_success), ShadowToast.getTextOfLatestToast());
        backToMain();
        // Kept to compare with the ID shown after later sign-ins on the same phone.
        String weChatId = mine.binding.valueText.getText().toString();
        assertTrue(weChatId.startsWith("ID:"));
        assertTrue(mine.binding.labelText.getText().toString().startsWith("WeChat user"));

        // The session is cleared directly so that signIn reaches the Mine tab as a signed-out
        // user.
        SessionStore.getInstance().clearSession();
        signIn(false);
        assertTrue(mine.binding.labelText.getText().toString().startsWith("QQ user"));
        assertNotEquals(weChatId, mine.binding.valueText.getText().toString());
        SessionStore.getInstance().clearSession();
        signIn(true); // the same phone's WeChat account again
        assertEquals(weChatId, mine.binding.valueText.getText().toString());
    }

    @Test
    public void profileCancelsTheAccount() throws Exception {
        signIn(true);
        String id = mine.binding.valueText.getText().toString();
        String token = SessionStore.getInstance().getToken();
        PhoneUser user = SessionStore.getInstance().getCurrentUser();
        mine.binding.giftLayout.performClick();
        confirm();
        assertTrue(Host.runUntil(() -> SessionStore.getInstance().getCurrentUser() == null));
        assertEquals(text(R.string.mg_logout_success), ShadowToast.getTextOfLatestToast());
        assertEquals(text(R.string.mg_login_account), mine.binding.labelText.getText().toString());

        SessionStore.getInstance().setToken(token); // the cancelled account's token is refused
        assertEquals(401, Host.await(UserRepository.getInstance().getUserInfo()).getCode());
        SessionStore.getInstance().saveUser(user); // a phone still holding it: the tab's sync on resume signs it out
        backToMain();
        assertNull(SessionStore.getInstance().getToken());
        // The same sync also started LoginActivity from the main screen.
        assertEquals(LoginActivity.class.getName(), App.started(main.get()));
        SessionStore.getInstance().clearSession();
        signIn(true); // the same WeChat now makes a new account
        assertNotEquals(id, mine.binding.valueText.getText().toString());
    }

    @Test
    public void accountTakesAnInviteCodeRefusesGiftCodesAndLogsOut() throws Exception {
        // An invite code is taken from a direct repository login before the UI sign-in, and is
        // entered later on the account page.
        String invite = Host.await(UserRepository.getInstance().login()).getData().getUser().getInvite();
        signIn(true);
        mine.binding.tagLayout.performClick();
        AccountActivity account = App.open(main.get(), AccountActivity.class);
        AccountFragment page = App.content(account);

        page.binding.inviteButton.performClick();
        // An unknown code is rejected, and the server's message is shown as the toast.
        enter("NO-SUCH-CODE");
        assertEquals("no such invite code", ShadowToast.getTextOfLatestToast());
        page.binding.inviteButton.performClick();
        enter(invite);
        assertEquals(text(R.string.inviteDiff), page.binding.inviteStatusText.getText().toString());
        assertFalse(page.binding.inviteButton.isEnabled());
        assertEquals(invite, SessionStore.getInstance().getCurrentUser().getInviteEd());

        page.binding.giftCodeButton.performClick();
        enter("GIFT-2024-0001");
        assertEquals(text(R.string.fulima_get_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(TranslateUtils.isVipUser(account)); // neither code makes the user paid

        String token = SessionStore.getInstance().getToken();
        SessionStore.getInstance().setToken("expired"); // the sync after a pay change gets a 401
        // Posting a pay change on the event bus starts a user sync. With the token rejected, the
        // session is cleared and LoginActivity is started from the account page.
        LiveEventBus.get(AppConstants.payChangeAction, String.class).post("pay");
        assertTrue(Host.runUntil(() -> SessionStore.getInstance().getToken() == null));
        assertEquals(LoginActivity.class.getName(), App.started(account));
        // The real token is put back so that the logout below runs as the signed-in user.
        SessionStore.getInstance().setToken(token);

        page.binding.logoutButton.performClick();
        confirm();
        // Logout finishes the account page at once, so no wait is needed before this check.
        assertTrue(account.isFinishing());
        assertNull(SessionStore.getInstance().getToken());
        backToMain();
        assertEquals(text(R.string.mg_login_account), mine.binding.labelText.getText().toString());
    }

    @Test
    public void vipPurchaseMakesOrdersThatStayUnpaid() throws Exception {
        signIn(true);
        mine.binding.footerLayout.performClick();
        VipActivity vip = App.open(main.get(), VipActivity.class);
        VipFragment page = App.content(vip);
        // Waits until the list holds the three items loaded for the page before opening the
        // payment sheet.
        assertTrue(Host.runUntil(() -> page.binding.recyclerView.getAdapter().getItemCount() == 3));
        assertTrue(Screens.texts(content(vip)).contains("12个月会员"));

        int toasts = ShadowToast.shownToastCount();
        // nameView opens the payment sheet. A row chooses the method, and the sheet's title text
        // confirms it.
        page.binding.nameView.performClick();
        CheckableRowBinding sheet = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.title_text));
        sheet.secondRow.performClick(); // WeChat
        sheet.titleText.performClick();
        // After confirming, the newest dialog is the loading one, and its closing marks the end of
        // the order request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(Host.runUntil(() -> !loading.isShowing()));
        assertEquals(toasts, ShadowToast.shownToastCount()); // the order was made; WeChat is not installed

        page.binding.nameView.performClick();
        sheet = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.title_text));
        sheet.thirdRow.performClick(); // Alipay
        sheet.titleText.performClick();
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() > toasts));
        // The second order's payment is reported as failed in a toast.
        assertEquals("支付失败:", ShadowToast.getTextOfLatestToast());

        // The user is fetched again and stored so that isVipUser reads the server's state after
        // both orders, and that state is still not paid.
        SessionStore.getInstance().saveUser(Host.await(UserRepository.getInstance().getUserInfo()).getData().getUser());
        assertFalse(TranslateUtils.isVipUser(vip));
    }

    @Test
    public void dailyTaskIsClaimedOncePerDay() throws Exception {
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.example.partner";
        partner.applicationInfo = new ApplicationInfo();
        partner.applicationInfo.packageName = partner.packageName;
        // The package is registered before the task list opens, and the install task's claim below
        // then succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(partner);
        signIn(true);
        mine.binding.bannerLayout.performClick();
        TaskActivity tasks = App.open(main.get(), TaskActivity.class);
        TaskListFragment page = App.content(tasks);
        RecyclerView list = page.binding.listView;
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 4));
        // Measured and laid out by hand so that the rows exist as children that can be reached by
        // index and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View install = list.getChildAt(3);
        assertTrue(Screens.texts(install).contains("安装应用"));
        assertEquals("00:00:00", page.binding.subtitleText.getText().toString()); // no translation time yet

        install.findViewById(R.id.state_text).performClick();
        assertTrue(Host.runUntil(() -> "成功增加翻译时间".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.texts(list.getChildAt(3)).contains(text(R.string.claimed)));
        assertNotEquals("00:00:00", page.binding.subtitleText.getText().toString());
        assertFalse(TranslateUtils.isVipUser(tasks)); // translation time, not a paid membership

        // A second claim of the same task is refused with the task-finished message.
        list.getChildAt(3).findViewById(R.id.state_text).performClick();
        assertEquals(text(R.string.app_task_finished), ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.state_text).performClick(); // share: no client to share with
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(text(R.string.app_share_failed)));
    }
}
