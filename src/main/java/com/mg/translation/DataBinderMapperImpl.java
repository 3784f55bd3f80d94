/*
 * Finds the data binding class for this module's layouts: given a layout resource id and an
 * inflated root view, it builds the matching binding object. LAYOUT_IDS turns the resource id into
 * a small local code. getDataBinder switches on that code and checks the root view's tag before it
 * constructs a binding. getLayoutId goes the other way, from tag text to resource id, through a
 * lazily built map. collectDependencies adds the androidx base adapters mapper for the framework
 * to consult as well. A null return from getDataBinder marks a layout this class does not handle.
 */
package com.mg.translation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.AccessibilityEdittextViewBindingImpl;
import com.mg.translation.databinding.TranslateBottomLayoutBinding;
import com.mg.translation.databinding.TranslationCloseViewBinding;
import com.mg.translation.databinding.TranslationDialogViewBinding;
import com.mg.translation.databinding.TranslationDownloadViewBinding;
import com.mg.translation.databinding.TranslationResultCaptureBindingImpl;
import com.mg.translation.databinding.TranslationAlertDialogBindingImpl;
import com.mg.translation.databinding.TranslationResultSettingViewBindingImpl;
import com.mg.translation.databinding.TranslationToastViewBindingImpl;
import com.mg.translation.databinding.ScanLineBinding;
import com.mg.translation.databinding.TranslationResultBinding;
import com.mg.translation.databinding.ProgressBarBinding;
import com.mg.translation.databinding.BottomItemViewImplBinding;
import com.mg.translation.databinding.FloatCaptureImplBinding;
import com.mg.translation.databinding.FrameLayoutBindingImpl;
import com.mg.translation.databinding.LongSettingViewBindingImpl;
import com.mg.translation.databinding.LongclickViewBindingImpl;
import com.mg.translation.databinding.PermissionScreenDialogBindingImpl;
import com.mg.translation.databinding.SettingSelectLanguageBindingImpl;
import com.mg.translation.databinding.TranslateItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes run from 1 to 22 with none at 0. SparseIntArray.get returns 0 for a missing key,
     * and getDataBinder treats any code that is not above 0 as an unknown layout.
     */
    private static final int LAYOUT_ACCESSIBILITY_EDITTEXT_VIEW = 1;

    private static final int LAYOUT_ACCESSIBILITY_FULL_TRANSLATION_VIEW = 2;

    private static final int LAYOUT_ACCESSIBILITY_ORDINARY_VIEW = 3;

    private static final int LAYOUT_ACCESSIBILITY_VIEW = 4;

    private static final int LAYOUT_BOTTOM_ITEM_VIEW = 5;

    private static final int LAYOUT_CANVAS_VIEW = 6;

    private static final int LAYOUT_FLOAT_CAPTURE = 7;

    private static final int LAYOUT_FULL_TRANSLATION_VIEW = 8;

    private static final int LAYOUT_LONG_SETTING_VIEW = 9;

    private static final int LAYOUT_LONGCLICK_VIEW = 10;

    private static final int LAYOUT_PERMISSION_SCREEN_DIALOG = 11;

    private static final int LAYOUT_SETTING_SELECT_LANGUAGE = 12;

    private static final int LAYOUT_TRANSLATE_BOTTOM_LANGUAGE_ITEM_VIEW = 13;

    private static final int LAYOUT_TRANSLATE_BOTTOM_LAYOUT = 14;

    private static final int LAYOUT_TRANSLATION_CLOSE_VIEW = 15;

    private static final int LAYOUT_TRANSLATION_DIALOG_VIEW = 16;

    private static final int LAYOUT_TRANSLATION_DOWNLOAD_VIEW = 17;

    private static final int LAYOUT_TRANSLATION_RESULT_CAPTURE = 18;

    private static final int LAYOUT_TRANSLATION_RESULT_DIALOG_VIEW = 19;

    private static final int LAYOUT_TRANSLATION_RESULT_SETTING_VIEW = 20;

    private static final int LAYOUT_TRANSLATION_RESULT_TEXT_VIEW = 21;

    private static final int LAYOUT_TRANSLATION_TOAST_VIEW = 22;

    /**
     * Maps a resource id to its local code; sized for the 22 entries put in the static block
     * below.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(22);

    static {
        // Each of the 22 layout resources gets its own code. A layout added to the module needs
        // four entries: one here, a constant above, a case in getDataBinder and a tag in
        // LayoutTagHolder. Without them getDataBinder returns null and getLayoutId returns 0 for
        // it.
        LAYOUT_IDS.put(R.layout.accessibility_edittext_view, LAYOUT_ACCESSIBILITY_EDITTEXT_VIEW);
        LAYOUT_IDS.put(R.layout.accessibility_full_translation_view, LAYOUT_ACCESSIBILITY_FULL_TRANSLATION_VIEW);
        LAYOUT_IDS.put(R.layout.accessibility_ordinary_view, LAYOUT_ACCESSIBILITY_ORDINARY_VIEW);
        LAYOUT_IDS.put(R.layout.accessibility_view, LAYOUT_ACCESSIBILITY_VIEW);
        LAYOUT_IDS.put(R.layout.bottom_item_view, LAYOUT_BOTTOM_ITEM_VIEW);
        LAYOUT_IDS.put(R.layout.canvas_view, LAYOUT_CANVAS_VIEW);
        LAYOUT_IDS.put(R.layout.float_capture, LAYOUT_FLOAT_CAPTURE);
        LAYOUT_IDS.put(R.layout.full_translation_view, LAYOUT_FULL_TRANSLATION_VIEW);
        LAYOUT_IDS.put(R.layout.long_setting_view, LAYOUT_LONG_SETTING_VIEW);
        LAYOUT_IDS.put(R.layout.longclick_view, LAYOUT_LONGCLICK_VIEW);
        LAYOUT_IDS.put(R.layout.permission_screen_dialog, LAYOUT_PERMISSION_SCREEN_DIALOG);
        LAYOUT_IDS.put(R.layout.setting_select_language, LAYOUT_SETTING_SELECT_LANGUAGE);
        LAYOUT_IDS.put(R.layout.translate_bottom_language_item_view, LAYOUT_TRANSLATE_BOTTOM_LANGUAGE_ITEM_VIEW);
        LAYOUT_IDS.put(R.layout.translate_bottom_layout, LAYOUT_TRANSLATE_BOTTOM_LAYOUT);
        LAYOUT_IDS.put(R.layout.translation_close_view, LAYOUT_TRANSLATION_CLOSE_VIEW);
        LAYOUT_IDS.put(R.layout.translation_dialog_view, LAYOUT_TRANSLATION_DIALOG_VIEW);
        LAYOUT_IDS.put(R.layout.translation_download_view, LAYOUT_TRANSLATION_DOWNLOAD_VIEW);
        LAYOUT_IDS.put(R.layout.translation_result_capture, LAYOUT_TRANSLATION_RESULT_CAPTURE);
        LAYOUT_IDS.put(R.layout.translation_result_dialog_view, LAYOUT_TRANSLATION_RESULT_DIALOG_VIEW);
        LAYOUT_IDS.put(R.layout.translation_result_setting_view, LAYOUT_TRANSLATION_RESULT_SETTING_VIEW);
        LAYOUT_IDS.put(R.layout.translation_result_text_view, LAYOUT_TRANSLATION_RESULT_TEXT_VIEW);
        LAYOUT_IDS.put(R.layout.translation_toast_view, LAYOUT_TRANSLATION_TOAST_VIEW);
    }

    /**
     * Returns a one-element list holding a new androidx base adapters mapper on every call, so the
     * framework also looks up bindings there.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the id up in LayoutNames, where only 0 is mapped, to "_all". SparseArray.get returns
     * null for every other id, so convertBrIdToString(5) gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return LayoutNames.NAMES.get(localId);
    }

    /**
     * Builds the binding for a single root view. An unknown layout id gives null, and a known id
     * with a null tag throws RuntimeException. A known id whose tag is not the exact
     * "layout/<name>_0" string throws IllegalArgumentException, naming the layout and the tag
     * received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // For example, R.layout.float_capture maps to 7 (LAYOUT_FLOAT_CAPTURE), while an id absent
        // from LAYOUT_IDS yields 0 and skips to the final return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an unknown layout returns null even when
            // its view has no tag.
            final Object tag = view.getTag();
            // A null tag fails here, before any case runs, with one message shared by all 22
            // layouts.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so for a known code the switch
            // never falls through to the return below.
            switch(localizedLayoutId) {
                case  LAYOUT_ACCESSIBILITY_EDITTEXT_VIEW: {
                    // Calling equals on the literal means a non-String or mismatched tag simply
                    // fails the test and reaches the throw below.
                    if ("layout/accessibility_edittext_view_0".equals(tag)) {
                        return new AccessibilityEdittextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accessibility_edittext_view is invalid. Received: " + tag);
                }
                // This layout is bound by ScanLineBinding. Several cases pair a layout with a
                // binding class whose name differs from the layout's, so follow the case, not the
                // names, when tracing which binding a view gets.
                case  LAYOUT_ACCESSIBILITY_FULL_TRANSLATION_VIEW: {
                    if ("layout/accessibility_full_translation_view_0".equals(tag)) {
                        return new ScanLineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accessibility_full_translation_view is invalid. Received: " + tag);
                }
                // accessibility_ordinary_view builds a TranslationResultBinding.
                case  LAYOUT_ACCESSIBILITY_ORDINARY_VIEW: {
                    if ("layout/accessibility_ordinary_view_0".equals(tag)) {
                        return new TranslationResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accessibility_ordinary_view is invalid. Received: " + tag);
                }
                // accessibility_view builds a ProgressBarBinding.
                case  LAYOUT_ACCESSIBILITY_VIEW: {
                    if ("layout/accessibility_view_0".equals(tag)) {
                        return new ProgressBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accessibility_view is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOM_ITEM_VIEW: {
                    if ("layout/bottom_item_view_0".equals(tag)) {
                        return new BottomItemViewImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_item_view is invalid. Received: " + tag);
                }
                // Written with its full package name because CanvasOverlayBinding is not among the
                // imports.
                case  LAYOUT_CANVAS_VIEW: {
                    if ("layout/canvas_view_0".equals(tag)) {
                        return new com.mg.translation.databinding.CanvasOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for canvas_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FLOAT_CAPTURE: {
                    if ("layout/float_capture_0".equals(tag)) {
                        return new FloatCaptureImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for float_capture is invalid. Received: " + tag);
                }
                // full_translation_view builds a FrameLayoutBindingImpl.
                case  LAYOUT_FULL_TRANSLATION_VIEW: {
                    if ("layout/full_translation_view_0".equals(tag)) {
                        return new FrameLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for full_translation_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LONG_SETTING_VIEW: {
                    if ("layout/long_setting_view_0".equals(tag)) {
                        return new LongSettingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for long_setting_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LONGCLICK_VIEW: {
                    if ("layout/longclick_view_0".equals(tag)) {
                        return new LongclickViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for longclick_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PERMISSION_SCREEN_DIALOG: {
                    if ("layout/permission_screen_dialog_0".equals(tag)) {
                        return new PermissionScreenDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_screen_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTING_SELECT_LANGUAGE: {
                    if ("layout/setting_select_language_0".equals(tag)) {
                        return new SettingSelectLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_select_language is invalid. Received: " + tag);
                }
                // translate_bottom_language_item_view builds a TranslateItemBinding.
                case  LAYOUT_TRANSLATE_BOTTOM_LANGUAGE_ITEM_VIEW: {
                    if ("layout/translate_bottom_language_item_view_0".equals(tag)) {
                        return new TranslateItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translate_bottom_language_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATE_BOTTOM_LAYOUT: {
                    if ("layout/translate_bottom_layout_0".equals(tag)) {
                        return new TranslateBottomLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translate_bottom_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATION_CLOSE_VIEW: {
                    if ("layout/translation_close_view_0".equals(tag)) {
                        return new TranslationCloseViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_close_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATION_DIALOG_VIEW: {
                    if ("layout/translation_dialog_view_0".equals(tag)) {
                        return new TranslationDialogViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_dialog_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATION_DOWNLOAD_VIEW: {
                    if ("layout/translation_download_view_0".equals(tag)) {
                        return new TranslationDownloadViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_download_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATION_RESULT_CAPTURE: {
                    if ("layout/translation_result_capture_0".equals(tag)) {
                        return new TranslationResultCaptureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_result_capture is invalid. Received: " + tag);
                }
                // translation_result_dialog_view builds a TranslationAlertDialogBindingImpl.
                case  LAYOUT_TRANSLATION_RESULT_DIALOG_VIEW: {
                    if ("layout/translation_result_dialog_view_0".equals(tag)) {
                        return new TranslationAlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_result_dialog_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATION_RESULT_SETTING_VIEW: {
                    if ("layout/translation_result_setting_view_0".equals(tag)) {
                        return new TranslationResultSettingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_result_setting_view is invalid. Received: " + tag);
                }
                // Also written with its full package name, as this binding class is not imported.
                case  LAYOUT_TRANSLATION_RESULT_TEXT_VIEW: {
                    if ("layout/translation_result_text_view_0".equals(tag)) {
                        return new com.mg.translation.databinding.TranslationResultTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_result_text_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATION_TOAST_VIEW: {
                    if ("layout/translation_toast_view_0".equals(tag)) {
                        return new TranslationToastViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_toast_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that have no code in LAYOUT_IDS.
        return null;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array and for unknown layouts. For a
     * known layout it checks only that views[0] carries a tag and throws RuntimeException if not.
     * It then still returns null, since no layout here gets a binding through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // Returning here comes before views[0] is indexed, so an empty array cannot raise
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
                }
            // Same lookup as the single-view variant: 0 means the id is not one of the 22 layouts.
            int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a root view tag back to its layout resource id. For example, "layout/float_capture_0"
     * gives R.layout.float_capture. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Checking tmpVal before returning avoids auto-unboxing a null Integer, which would throw
        // NullPointerException for an unknown tag.
        final Integer tmpVal = LayoutTagHolder.TAG_TO_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested holder makes TAG_TO_ID get built on the first getLayoutId call that reaches it, not
     * when DataBinderMapperImpl loads. JVM class initialization runs that build only once, even
     * across threads.
     */
    private static class LayoutTagHolder {
        static final HashMap<String, Integer> TAG_TO_ID = new HashMap<String, Integer>(22);
        static {
            // Keys are the exact tags getDataBinder compares against, each one the layout name
            // wrapped as "layout/<name>_0". A tag changed in one place must be changed in both, or
            // lookups in one direction will miss.
            TAG_TO_ID.put("layout/accessibility_edittext_view_0", R.layout.accessibility_edittext_view);
            TAG_TO_ID.put("layout/accessibility_full_translation_view_0", R.layout.accessibility_full_translation_view);
            TAG_TO_ID.put("layout/accessibility_ordinary_view_0", R.layout.accessibility_ordinary_view);
            TAG_TO_ID.put("layout/accessibility_view_0", R.layout.accessibility_view);
            TAG_TO_ID.put("layout/bottom_item_view_0", R.layout.bottom_item_view);
            TAG_TO_ID.put("layout/canvas_view_0", R.layout.canvas_view);
            TAG_TO_ID.put("layout/float_capture_0", R.layout.float_capture);
            TAG_TO_ID.put("layout/full_translation_view_0", R.layout.full_translation_view);
            TAG_TO_ID.put("layout/long_setting_view_0", R.layout.long_setting_view);
            TAG_TO_ID.put("layout/longclick_view_0", R.layout.longclick_view);
            TAG_TO_ID.put("layout/permission_screen_dialog_0", R.layout.permission_screen_dialog);
            TAG_TO_ID.put("layout/setting_select_language_0", R.layout.setting_select_language);
            TAG_TO_ID.put("layout/translate_bottom_language_item_view_0", R.layout.translate_bottom_language_item_view);
            TAG_TO_ID.put("layout/translate_bottom_layout_0", R.layout.translate_bottom_layout);
            TAG_TO_ID.put("layout/translation_close_view_0", R.layout.translation_close_view);
            TAG_TO_ID.put("layout/translation_dialog_view_0", R.layout.translation_dialog_view);
            TAG_TO_ID.put("layout/translation_download_view_0", R.layout.translation_download_view);
            TAG_TO_ID.put("layout/translation_result_capture_0", R.layout.translation_result_capture);
            TAG_TO_ID.put("layout/translation_result_dialog_view_0", R.layout.translation_result_dialog_view);
            TAG_TO_ID.put("layout/translation_result_setting_view_0", R.layout.translation_result_setting_view);
            TAG_TO_ID.put("layout/translation_result_text_view_0", R.layout.translation_result_text_view);
            TAG_TO_ID.put("layout/translation_toast_view_0", R.layout.translation_toast_view);
        }
    }
    /**
     * Holds the names returned by convertBrIdToString; only id 0 is registered.
     */
    private static class LayoutNames {
        final static SparseArray<String> NAMES = new SparseArray<String>(1);
        static {
            NAMES.put(0, "_all");
        }
    }
}
