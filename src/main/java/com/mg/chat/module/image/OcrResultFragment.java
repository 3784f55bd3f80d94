/*
 * Lists OCR results, read from the "result" argument, in a RecyclerView with thin dividers, and
 * adds a comparison menu action. Choosing that action joins every result's source string and every
 * dest string, each followed by a newline. It then starts TextActivity with the two joined strings
 * as the "source" and "dest" extras. onCreate reads the arguments before onViewCreated builds the
 * adapter in setReady, so the list is in place when the adapter gets it.
 */
package com.mg.chat.module.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.decoration.LinearItemDecoration;

import com.mg.chat.R;
import com.mg.chat.adapter.OcrResultAdapter;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.RecyclerListBinding;
import com.mg.chat.module.text.TextActivity;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.ArrayList;
import java.util.List;

public class OcrResultFragment extends BaseFragment<RecyclerListBinding> {

    /**
     * Stays null when the fragment has no arguments; the comparison action then does nothing.
     */
    private ArrayList<OcrResultVO> ocrResults;

    public static OcrResultFragment newInstance(ArrayList<OcrResultVO> ocrResults) {

        Bundle args = new Bundle();
        // Uses the same "result" key that onCreate reads back.
        args.putParcelableArrayList("result", ocrResults);
        OcrResultFragment fragment = new OcrResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null) {
            ocrResults = bundle.getParcelableArrayList("result");
        }
        // Without this call onCreateOptionsMenu is not invoked and the comparison item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.image_menu, menu);
    }

        @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every item, including the comparison item, falls through to the super call, so the
        // return value always comes from the base class.
        if(item.getItemId()== R.id.action_comparison) {
            if(ocrResults!=null) {

                String source = joinSourceStrings(ocrResults);
                String dest = joinDestStrings(ocrResults);
                openTextActivity(source, dest);
            }
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setReady();
        initListeners();
    }

    public void initListeners() {

    }

    @Override
    public void setReady() {
        super.setReady();
        OcrResultAdapter adapter = new OcrResultAdapter(requireContext(), ocrResults);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(requireContext());
        // Divider height is 0.5, with insets of 16 and 16, in whatever units LinearItemDecoration
        // uses.
        LinearItemDecoration linearItemDecoration = itemDecoration.setHeight(0.5f).setColor(ContextCompat.getColor(requireContext(), R.color.ItemDecoration)).setInsets(16, 16);
        binding.recyclerView.addItemDecoration(linearItemDecoration);
    }

    /**
     * 从OCR结果列表中获取源字符串并拼接起来。
     *
     * @return 一个拼接后的字符串，包含所有源字符串。
     */
    private String joinSourceStrings(List<OcrResultVO> data) {
        StringBuilder sourceCombined = new StringBuilder();

        // 遍历数据列表，获取所有OCR结果的源字符串
        for (OcrResultVO item : data) {
            sourceCombined.append(item.getSourceStr()).append("\n");
        }
        return sourceCombined.toString();
    }

    /**
     * 从OCR结果列表中获取目标字符串并拼接起来。
     *
     * @return 一个拼接后的字符串，包含所有目标字符串。
     */
    private String joinDestStrings(List<OcrResultVO> data) {
        StringBuilder destCombined = new StringBuilder();

        // 遍历数据列表，获取所有OCR结果的目标字符串
        for (OcrResultVO item : data) {
            destCombined.append(item.getDestStr()).append("\n");
        }
        return destCombined.toString();
    }

    /**
     * 打开文本活动，将合并后的源文本和目标文本传递到新的活动中。
     *
     * @param sourceCombined 合并后的源文本
     * @param destCombined 合并后的目标文本
     */
    public void openTextActivity(String sourceCombined, String destCombined) {
        // 创建一个Intent对象，用于启动TextActivity
        Intent intent = new Intent(requireContext(), TextActivity.class);
        // 将合并后的源文本和目标文本作为额外数据传递到新的活动中
        intent.putExtra("source", sourceCombined);
        intent.putExtra("dest", destCombined);
        // 启动新的活动
        startActivity(intent);
    }
}
