/*
 * Wraps the canvas_view layout in a LinearLayout. The given selection listener goes to the
 * embedded game view, and a tap on the setting button becomes a call to that listener's onReset.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.CanvasViewBinding;
import com.mg.translation.view.GameView;

/**
 * 画板
 */
public class CanvasView extends LinearLayout {

    private final Context context;
    private final CanvasViewBinding binding;
    public CanvasView(Context context, GameView.SelectionListener selectionListener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.canvas_view, this, true);
        binding.gameView.setUpListen(selectionListener);
        // A null listener makes the button tap do nothing here; setUpListen above still receives
        // the same null value.
        binding.settingButton.setOnClickListener(v -> {
            if(selectionListener!=null){
                selectionListener.onReset();
            }
        });
    }

}
