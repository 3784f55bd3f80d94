/*
 * Hosts the account screen by giving the base toolbar activity a title from the account string
 * resource and a new AccountFragment as its content.
 */
package com.mg.chat.module.account;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;

public class AccountActivity extends BaseToolbarActivity {
    @Override
    protected int getToolbarBackground() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.account);
    }

    @Override
    protected Fragment getContentFragment() {
        return AccountFragment.newInstance();
    }
}
