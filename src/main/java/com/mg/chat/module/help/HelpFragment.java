/*
 * Shows help content; its only code picks the three-panel layout that its data binding inflates.
 */
package com.mg.chat.module.help;

import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.ThreePanelBinding;

public class HelpFragment extends BaseFragment<ThreePanelBinding> {

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.three_panel_view;
    }
}
