/*
 * Walks a view tree depth-first and lists the non-empty texts of visible TextViews in the order
 * they are laid out. It also fetches the data binding behind a dialog's content view.
 */
package host;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a screen as a user sees it: the texts of its visible views.
 */
public final class Screens {
    private Screens() {
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree, so children marked VISIBLE
        // inside a gone container add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too. A group's own text comes before its
        // children's, which follow in child index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The data binding of a dialog's content. */
    public static <B extends ViewDataBinding> B binding(Dialog dialog) {
        // The binding is looked up on the first child of the content frame, the root the dialog's
        // layout inflated; getBinding gives null if that view was not bound.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }
}
