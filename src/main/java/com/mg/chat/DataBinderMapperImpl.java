/*
 * Static tables built once map each layout id to its position, and each expected root tag back to
 * its layout id. getDataBinder turns a layout id into a position, checks the view's tag against
 * the name at that position, and creates the binding chosen by that position. The app-level merged
 * mapper holds an instance of this class, calls these methods and asks it for its dependencies.
 */
package com.mg.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.chat.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding compiler output for com.mg.chat: maps each layout id, checked against the root
 * view's tag "layout/NAME_0", to its binding class. No layout is a merge layout and no layout
 * declares variables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout names in the same order as LAYOUTS. Position i of each array, and case i of
     * getDataBinder, must describe the same layout, so an entry added to one needs the same
     * position in the others.
     */
    private static final String[] NAMES = {
        "about",
        "camera",
        "chat_detail",
        "chat_input",
        "chat_panel",
        "chat_row",
        "chat_row_linear",
        "checkable_row",
        "contact_item",
        "conversation_settings",
        "dialog_action",
        "dialog_buttons",
        "dialog_choice",
        "dialog_update",
        "frag_web",
        "fragment_account",
        "frame_content",
        "frame_layout",
        "guideline_image",
        "header",
        "image_text_item",
        "image_text_row",
        "input_view",
        "item_conversation_target",
        "main_chat",
        "main_pager",
        "permission_dialog",
        "policy",
        "profile",
        "progress_row",
        "recycler_list",
        "recycler_view",
        "screen",
        "scroll_form",
        "svga_gift",
        "text_list",
        "three_panel_view",
        "top_head_frame",
        "top_head_view",
    };
    private static final int[] LAYOUTS = {
        R.layout.about,
        R.layout.camera,
        R.layout.chat_detail,
        R.layout.chat_input,
        R.layout.chat_panel,
        R.layout.chat_row,
        R.layout.chat_row_linear,
        R.layout.checkable_row,
        R.layout.contact_item,
        R.layout.conversation_settings,
        R.layout.dialog_action,
        R.layout.dialog_buttons,
        R.layout.dialog_choice,
        R.layout.dialog_update,
        R.layout.frag_web,
        R.layout.fragment_account,
        R.layout.frame_content,
        R.layout.frame_layout,
        R.layout.guideline_image,
        R.layout.header,
        R.layout.image_text_item,
        R.layout.image_text_row,
        R.layout.input_view,
        R.layout.item_conversation_target,
        R.layout.main_chat,
        R.layout.main_pager,
        R.layout.permission_dialog,
        R.layout.policy,
        R.layout.profile,
        R.layout.progress_row,
        R.layout.recycler_list,
        R.layout.recycler_view,
        R.layout.screen,
        R.layout.scroll_form,
        R.layout.svga_gift,
        R.layout.text_list,
        R.layout.three_panel_view,
        R.layout.top_head_frame,
        R.layout.top_head_view,
    };
    /**
     * Stores the position plus one, because SparseIntArray.get answers 0 for an absent key; 0
     * therefore means an unknown layout.
     */
    private static final SparseIntArray INDEX = new SparseIntArray(LAYOUTS.length);
    /**
     * The reverse table, from the expected root tag to the layout id, used by getLayoutId.
     */
    private static final HashMap<String, Integer> TAGS = new HashMap<>(LAYOUTS.length);
    /**
     * The only binding-variable id known here is 0, with the name "_all".
     */
    private static final SparseArray<String> BR_KEYS = new SparseArray<>(1);
    static {
        // Fills both tables from the parallel arrays; for "about", the tag key is
        // "layout/about_0".
        for (int i = 0; i < LAYOUTS.length; i++) {
            INDEX.put(LAYOUTS[i], i + 1);
            TAGS.put("layout/" + NAMES[i] + "_0", LAYOUTS[i]);
        }
        BR_KEYS.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id gives 0 - 1 = -1 and a null answer, while R.layout.camera, stored as 2,
        // gives position 1.
        int index = INDEX.get(layoutId) - 1;
        if (index < 0) {
            return null;
        }
        // A root view without a tag cannot be matched to any layout, so this throws instead of
        // guessing.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must be exactly the one built for this position, for example "layout/camera_0"
        // for position 1, so a view inflated from another layout fails here.
        if (!("layout/" + NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
        }
        // Binding class names do not follow the layout names (position 0, "about", builds
        // FourPanelBindingImpl), so this switch is the only link between a layout and its class.
        switch (index) {
            case 0: return new FourPanelBindingImpl(component, view);
            case 1: return new CameraLayoutBinding(component, view);
            case 2: return new ChatDetailBindingImpl(component, view);
            case 3: return new ChatInputBindingImpl(component, view);
            case 4: return new ChatPanelBindingImpl(component, view);
            case 5: return new ChatRowBindingImpl(component, view);
            case 6: return new ChatRowLinearBindingImpl(component, view);
            case 7: return new CheckableRowBindingImpl(component, view);
            case 8: return new ContactItemBindingImpl(component, view);
            case 9: return new ConversationSettingsBindingImpl(component, view);
            case 10: return new DialogActionBindingImpl(component, view);
            case 11: return new ItemTextBinding(component, view);
            case 12: return new DialogChoiceBindingImpl(component, view);
            case 13: return new DialogUpdateBindingImpl(component, view);
            case 14: return new WebViewBindingImpl(component, view);
            case 15: return new FragmentAccountBindingImpl(component, view);
            case 16: return new FrameContentBindingImpl(component, view);
            case 17: return new SimpleFrameBinding(component, view);
            case 18: return new GuidelineImageBindingImpl(component, view);
            case 19: return new HeaderBindingImpl(component, view);
            case 20: return new ImageTextItemBindingImpl(component, view);
            case 21: return new ImageTextRowBindingImpl(component, view);
            case 22: return new InputBindingImpl(component, view);
            case 23: return new ItemConversationTargetBindingImpl(component, view);
            case 24: return new MainChatBindingImpl(component, view);
            case 25: return new MainPagerBindingImpl(component, view);
            case 26: return new PermissionDialogBindingImpl(component, view);
            case 27: return new PolicyBindingImpl(component, view);
            case 28: return new MainPanelBinding(component, view);
            case 29: return new ProgressRowBindingImpl(component, view);
            case 30: return new RecyclerListBindingImpl(component, view);
            case 31: return new RecyclerViewBindingImpl(component, view);
            case 32: return new ScreenBindingImpl(component, view);
            case 33: return new ScrollFormBindingImpl(component, view);
            case 34: return new SvgaItemBinding(component, view);
            case 35: return new TextListBindingImpl(component, view);
            case 36: return new ScrollPanelBindingImpl(component, view);
            case 37: return new TopHeadFrameBindingImpl(component, view);
            case 38: return new TopHeadViewBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Answers null for every layout id when it is given several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * A reverse lookup through TAGS; a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Only id 0 maps to a name; any other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BR_KEYS.get(localId);
    }

    /**
     * Lists the base adapters mapper, so the merged mapper also loads it alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
