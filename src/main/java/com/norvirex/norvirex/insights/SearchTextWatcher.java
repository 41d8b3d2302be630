/*
 * Filters the bank list of a BankListActivity as the user types in its search field. Only
 * afterTextChanged does any work. It trims the field text by scanning inward from both ends past
 * characters at or below a space. When the trimmed text has two or more characters, it replaces
 * the activity's full-list adapter data with filterBanks' result. Shorter text restores the full
 * list and resets the clear icon, which is disabled when the trimmed text is empty. Nothing
 * happens while the activity has no bankListAdapter.
 */
package com.norvirex.norvirex.insights;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirex.norvirex.R;

import app.binding.BankListBinding;

import com.norvirex.norvirex.model.PaymentDataModel;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    public final BankListBinding binding;
    public final BankListActivity activity;

    public SearchTextWatcher(BankListBinding binding, BankListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // skip leading and trailing whitespace of the search text
        int startIdx = 0;
        // For empty text endIdx is -1, so the loop is skipped and the trimmed result below is the
        // empty string.
        int endIdx = String.valueOf(binding.edtSearch.getText()).length() - 1;
        boolean flag = false;
        // First advances startIdx past characters at or below a space, then walks endIdx back;
        // e.g. "  ab " ends with startIdx 2 and endIdx 3, giving "ab".
        while (startIdx <= endIdx) {
            String input = String.valueOf(binding.edtSearch.getText());
            char charAtStartIdx = input.charAt(flag ? endIdx : startIdx);
            char charAtEndIdx = input.charAt(flag ? endIdx : startIdx);
            boolean startChar = charAtStartIdx <= ' ';
            boolean endChar = charAtEndIdx <= ' ';
            if (!flag) {
                if (!startChar) flag = true; else startIdx++;
            } else {
                if (endChar) endIdx--;
                else
                    break;
            }
        }

        String input = String.valueOf(binding.edtSearch.getText());
        String output = input.subSequence(startIdx, endIdx + 1).toString();

        if (output.length() >= 2) {
            if (activity.bankListAdapter != null) {
                    // The length test uses the trimmed text, but filterBanks receives the field
                    // text as typed.
                    ArrayList<PaymentDataModel> filteredArray = activity.filterBanks(String.valueOf(binding.edtSearch.getText()));
                    activity.bankListAdapter.setNewData(filteredArray);
                    activity.bankListAdapter.notifyDataSetChanged();
            }
        } else {
            if (activity.bankListAdapter != null) {
                    // Restores the activity's full list, so searches of fewer than two characters
                    // show every bank.
                    activity.bankListAdapter.setNewData(activity.bankList);
                    activity.bankListAdapter.notifyDataSetChanged();
                    binding.imgCross.setImageResource(R.drawable.ic_clear_enabled);

                // Repeats the same trim to decide whether the field is blank, in which case the
                // clear icon switches to its disabled drawable.
                int startIdx2 = 0;
                int endIdx2 = String.valueOf(binding.edtSearch.getText()).length() - 1;
                boolean flag2 = false;
                while (startIdx2 <= endIdx2) {
                    String input1 = String.valueOf(binding.edtSearch.getText());
                    char charAtStartIdx2 = input1.charAt(flag2 ? endIdx2 : startIdx2);
                    char charAtEndIdx2 = input1.charAt(flag2 ? endIdx2 : startIdx2);
                    boolean startChar = charAtStartIdx2 <= ' ';
                    boolean endChar = charAtEndIdx2 <= ' ';
                    if (!flag2) {
                        if (!startChar) flag2 = true; else startIdx2++;
                    } else {
                        if (endChar) endIdx2--;
                        else
                            break;
                    }
                }
                String input2 = String.valueOf(binding.edtSearch.getText());
                String output2 = input2.subSequence(startIdx2, endIdx2 + 1).toString();
                if (output2.length() == 0) {
                    binding.imgCross.setImageResource(R.drawable.ic_clear_disabled);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
}
