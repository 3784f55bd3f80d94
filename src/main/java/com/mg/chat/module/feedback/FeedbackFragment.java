/*
 * Collects a feedback message and a contact, lets the user highlight one of five type buttons, and
 * submits them through FeedbackViewModel. The view model is fetched in onActivityCreated before
 * the listeners are bound, so any click handler can rely on it being set. Confirm checks both
 * fields, shows a progress dialog that is created once and reused, then calls submitFeedback.
 * submitFeedback observes the LiveData result, dismisses the dialog, and either closes the
 * activity or shows a failure toast. selectedView is the state the type buttons share with
 * submission, because its label becomes the feedback type.
 */
package com.mg.chat.module.feedback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.InputBinding;

public class FeedbackFragment extends BaseFragment<InputBinding> {

    public Button selectedView;
    private FeedbackViewModel viewModel;
    private ProgressDialog progressDialog;
    private final int maxCount = 100;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }


    @Override
    public void setReady() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.input_view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before bindListeners so the confirm handler never sees a null viewModel; the
        // provider scopes the instance to this fragment.
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        bindListeners();
        setReady();
    }


    public void bindListeners() {

        binding.saveButton.setOnClickListener(v -> selectButton(binding.saveButton, true));

        binding.deleteButton.setOnClickListener(v -> selectButton(binding.deleteButton, true));

        binding.resetButton.setOnClickListener(v -> selectButton(binding.resetButton, true));

        binding.retryButton.setOnClickListener(v -> selectButton(binding.retryButton, true));

        binding.cancelButton.setOnClickListener(v -> selectButton(binding.cancelButton, true));

        binding.confirmButton.setOnClickListener(v -> {
            String content = binding.secondInputField.getText().toString();
            // Content is checked before contact, so when both are empty only the content prompt
            // appears.
            if (TextUtils.isEmpty(content)) {
                showToast(requireContext().getString(R.string.feedback_description));
                return;
            }

            String contact = binding.inputField.getText().toString();
            if (TextUtils.isEmpty(contact)) {
                showToast(requireContext().getString(R.string.contact));
                return;
            }


            if (progressDialog == null) {
                progressDialog = new ProgressDialog(requireActivity());
                progressDialog.setMessage(requireContext().getString(R.string.please_wait));
            }
            // The isShowing check avoids calling show on a dialog that is already visible after a
            // repeated tap.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            submitFeedback(content, "");
        });
    }


    public void submitFeedback(String content, String images) {

        String type = "";
        // If no type button was ever pressed, the type stays an empty string.
        if (selectedView != null) {
            type = selectedView.getText().toString();
        }

        // Contact is read again from the field rather than passed in. The observer is bound to the
        // view lifecycle, so a result arriving after the view is destroyed is not delivered.
        viewModel.createFeedback(requireContext(), content, binding.inputField.getText().toString(), images, type).observe(getViewLifecycleOwner(), success -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (success) {
                showToast(requireContext().getString(R.string.feedback_submit_success));
                requireActivity().finish();
            } else {
                showToast(requireContext().getString(R.string.feedback_submit_failure));
            }
        });
    }


    public void selectButton(Button button, boolean selected) {

        button.setBackgroundResource(R.drawable.button_selected_background);
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        // Only a different, earlier highlighted button is reset; pressing the same button again
        // keeps it highlighted, and the first press has nothing to reset.
        if (selectedView != null && selectedView != button) {
            selectedView.setBackgroundResource(R.drawable.button_background);
            selectedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        }

        selectedView = button;
    }
}
