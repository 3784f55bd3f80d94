/*
 * Hosts the four main pages in a ViewPager2 driven by a bottom navigation bar and keeps the two in
 * step: nav taps set the page, and page changes select the matching menu item. On creation it
 * starts an update check. It then compares the package name and an HMAC of the device id with
 * AppConstants, and on a mismatch shows a dialog whose cancel or dismissal closes the activity.
 * Each resume loads an ad if none is ready, and window insets pad the pager for the system bars.
 */
package com.mg.chat.module.main;

import android.os.Bundle;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.mg.base.AppUtils;
import com.mg.base.Md5Util;
import com.mg.base.NetworkStateMonitor;
import com.mg.chat.R;
import com.mg.chat.adapter.FragmentPageAdapter;
import com.mg.chat.base.BaseActivity;
import com.mg.chat.data.result.UpdateResult;
import com.mg.chat.databinding.MainPagerBinding;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.module.SplashViewModel;
import com.mg.chat.module.conversation.ConversationFragment;
import com.mg.chat.module.home.HomeFragment;
import com.mg.chat.module.mine.MineFragment;
import com.mg.chat.module.text.TranslateFragment;
import com.mg.chat.update.AppUpdater;
import com.mg.chat.utils.AdUtil;
import com.mg.chat.utils.AppConstants;

import java.util.ArrayList;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<MainPagerBinding> {
    /**
     * Page order set by initFragments: 0 home, 1 translate, 2 conversation, 3 mine; the nav
     * listener and pageChangeListener both rely on these indices.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private SplashViewModel viewModel;
    public MessageDialog confirmDialog2;


    @Override
    protected int getLayoutId() {
        return R.layout.main_pager;
    }


    /**
     * @desc 初始化Fragment
     */
    private void initFragments() {
        // Cleared first so a second call does not append duplicates and shift every index.
        fragments.clear();//列表清空
        fragments.add(HomeFragment.newInstance());
        fragments.add(TranslateFragment.newInstance());
        fragments.add(ConversationFragment.newInstance());
        fragments.add(MineFragment.newInstance());
    }


    public void checkUpdate() {
        AppUpdater updater = new AppUpdater();
        // The result callback is empty, so anything shown for an update is left to AppUpdater.
        updater.checkUpdate(this, false, false, viewModel, new AppUpdater.UpdateCallback() {
            /**
             * @desc 获取更新结果，这里不做任何处理
             * @param updateResult 升级检查结果
             */
            @Override
            public void onUpdateResult(UpdateResult updateResult) {
            }
        });
    }

    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        /**
         * 页面滑动监听
         *
         * @param position 页面索引
         */
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Selects the menu item at the same index, so menu order must match fragment order;
            // for example, position 2 selects the third menu item.
            binding.bottomNav.setSelectedItemId(binding.bottomNav.getMenu().getItem(position).getItemId());//同步更改选中的菜单
        }
    };

    public void showForceUpdateDialog() {
        // Replaces any earlier dialog rather than showing a second one.
        if (confirmDialog2 != null) {
            confirmDialog2.dismiss();
            confirmDialog2 = null;
        }

        confirmDialog2 = new MessageDialog(MainActivity.this, R.style.AlertDialog);
        confirmDialog2.show();
        confirmDialog2.setTitleText(getString(R.string.mg_no_ad_hint));
        // Outside touches cannot close it, and the dismiss listener finishes the activity on any
        // dismissal, including the back key.
        confirmDialog2.setCanceledOnTouchOutside(false);
        confirmDialog2.setButtonTexts(getString(R.string.mg_download), getString(R.string.mg_cancel));
        confirmDialog2.setOnDismissListener(dialogInterface -> MainActivity.this.finish());
        confirmDialog2.setListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Opens the store page for AppConstants.packageName, not for the package this
                // build runs under.
                AppUtils.openMarketDetails(MainActivity.this, AppConstants.packageName);
            }

            @Override
            public void onCancel() {
                MainActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this.getViewModelStore(),
                this.getDefaultViewModelProviderFactory()).get(SplashViewModel.class);
        // 检查更新
        checkUpdate();

        // HMAC-MD5 of the id keyed with itself. The result is compared with AppConstants.appValue
        // below.
        String mmukId = AppUtils.getMmukId(getApplicationContext());
        String hashValue = Md5Util.hmacMd5(mmukId, mmukId);

        // Either a different package name or a hash unequal to AppConstants.appValue shows the
        // dialog; both must match for the activity to run without it.
        if (!this.getPackageName().equals(AppConstants.packageName) || !AppConstants.appValue.equals(hashValue)) {
            showForceUpdateDialog();
        }

        NetworkStateMonitor.getInstance(this.getApplicationContext()).checkNetwork();

        // Left, top and right padding follow the system bars and bottom stays 0; the insets are
        // returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.pager, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(insets.left, insets.top, insets.right, 0);
            return windowInsets;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load starts only when no ad is ready, so repeated resumes do not request over an ad
        // that is already loaded.
        boolean ready = AdUtil.isAdReady();
        if (ready) {
            return;
        }
        AdUtil.loadAd();
    }

    @Override
    protected void setupInsets() {
        super.setupInsets();

        // Each id maps to a fixed page index and jumps without animation; an unknown id still
        // returns true and leaves the page unchanged.
        binding.bottomNav.setOnItemSelectedListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.home) {
                binding.pager.setCurrentItem(0, false);
                return true;
            } else if (itemId == R.id.setting) {
                binding.pager.setCurrentItem(3, false);
                return true;
            } else if (itemId == R.id.chat) {
                binding.pager.setCurrentItem(2, false);
                return true;
            } else if (itemId == R.id.translate) {
                binding.pager.setCurrentItem(1, false);
                return true;
            }
            return true;
        });

        // The list must be filled before the adapter receives it.
        initFragments();

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.setFragments(fragments);
        binding.pager.setAdapter(adapter);
        binding.pager.canScrollVertically(1);
        // With swiping disabled, pages change only through the nav bar.
        binding.pager.setUserInputEnabled(false);//不可手动拖动，即禁止滑动
        // With four pages, a limit of 3 keeps every other page created whichever page is shown.
        binding.pager.setOffscreenPageLimit(3);//预加载缓存数
        binding.pager.registerOnPageChangeCallback(pageChangeListener);
    }
}
