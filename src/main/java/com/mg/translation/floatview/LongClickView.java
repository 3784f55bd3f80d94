/*
 * Popup action menu: five buttons forward taps to a LongClickListener given at construction, and
 * key-down of back or settings asks it to close.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.LongclickViewBinding;

/**
 * The listener is set before init wires the buttons; a null listener turns every action into a
 * no-op.
 */
public class LongClickView extends LinearLayout {

    private Context context;

    private String text;

    private LongclickViewBinding binding;

    private LongClickListener listener;

    public LongClickView(Context context, LongClickListener listener) {
        super(context);
        this.listener = listener;
        init(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-down of back or settings calls onDestroy; the event then still goes on to the
        // superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ||event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (listener != null) {
                    listener.onDestroy();
                }

            }

        }

        return super.dispatchKeyEvent(event);
    }

    public interface LongClickListener {
        void onCopy();
        void onTranslate();
        void onSelect();
        void onSearch();
        void onShare();
        void onDestroy();
    }

    public void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.longclick_view, this, true);

        // The mapping follows the code, not the view names: longHomeView copies, longImageView
        // translates, centerView selects, longScreenView searches and longSettingView shares.
        binding.longHomeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopy();
            }
        });

        binding.longImageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTranslate();
            }
        });

        binding.centerView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect();
            }
        });

        binding.longScreenView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearch();
            }
        });

        binding.longSettingView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShare();
            }
        });
    }


}
