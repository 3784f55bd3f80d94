/*
 * Follows the app start from SplashActivity. Agreeing in the privacy dialog records consent and
 * leads to MainActivity. Disagreeing finishes the splash with nothing started. A stored token that
 * the backend rejects is cleared, and the start still reaches MainActivity. In the agree case
 * MainActivity is built from the splash's own intent, and its bottom menu and pager are checked
 * against each other in both directions.
 */
package com.mg.chat.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvCache;
import com.mg.chat.databinding.MainPagerBinding;
import com.mg.chat.databinding.PolicyBinding;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Screens;
import session.SessionStore;

/**
 * The start as a phone runs it: BasicApp (the manifest's Application), SplashActivity with the
 * privacy dialog, the token check against the backend, then MainActivity and its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void newSession() throws Exception {
        Host.newPhone();
    }

    private static PolicyBinding privacyDialog() {
        // Expects the newest dialog to be the privacy dialog the splash showed, still open. Its
        // binding gives the agree and disagree buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return Screens.binding(dialog);
    }

    private static Intent nextScreenAfter(SplashActivity splash) throws InterruptedException {
        // The splash finishes after starting the next screen, so once it is finishing the started
        // intent can be read.
        assertTrue(Host.runUntil(splash::isFinishing));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void agreeingReachesMainWithFourTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialog().agreeButton.performClick();
        assertTrue(AccountUtils.isPrivacyAgreed(RuntimeEnvironment.getApplication()));

        Intent next = nextScreenAfter(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's intent so that whatever the intent carries reaches MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ViewGroup content = main.get().findViewById(android.R.id.content);
        MainPagerBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(4, binding.pager.getAdapter().getItemCount());
        // Going from the last item down to the first makes every selection a change of page. Each
        // idle lets the pager settle before its current item is checked.
        for (int page = 3; page >= 0; page--) {
            binding.bottomNav.setSelectedItemId(binding.bottomNav.getMenu().getItem(page).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, binding.pager.getCurrentItem());
        }
        // the pager's page change selects the matching menu item, not the item with the page's index
        binding.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(binding.bottomNav.getMenu().getItem(2).getItemId(), binding.bottomNav.getSelectedItemId());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialog().disagreeButton.performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void rejectedTokenIsClearedAndStartGoesOn() throws Exception {
        MmkvCache.getInstance(RuntimeEnvironment.getApplication()).putBoolean(AppConstants.privacyStateKey, false);
        // A token the backend does not accept, so the splash's token check gets a rejection.
        SessionStore.getInstance().setToken("expired-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        Intent next = nextScreenAfter(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SessionStore.getInstance().getToken());
        // At least one toast is shown for the rejected token. Its text is not checked.
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
