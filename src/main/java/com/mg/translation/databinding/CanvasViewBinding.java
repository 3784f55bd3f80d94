/*
 * Exposes canvas_view's game view and settings button as final fields that the subclass
 * constructor fills once.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import com.mg.translation.view.GameView;

/** Views of layout canvas_view, by id. */
public abstract class CanvasViewBinding extends NoVariableBinding {
    @NonNull
    public final GameView gameView;

    @NonNull
    public final ImageView settingButton;

    /**
     * The local field count is passed through unchanged; the shown subclass passes 0.
     */
    protected CanvasViewBinding(Object _bindingComponent, View _root, int _localFieldCount, GameView
            gameView, ImageView settingButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameView = gameView;
        this.settingButton = settingButton;
    }
}
