/*
 * Binds shared expenses to cards showing the title, date, total and who paid, and decides which
 * actions to offer the signed-in user. The flags isUserPaidBy and isSettleUp, together with
 * amountPayable and the payer's UPI id, choose among three states. The payer of an open expense
 * gets a settle button and note, other users get a pay button and amount-due text, and settled
 * expenses get a label and a green card. Taps on the settle and pay buttons are reported through
 * the adapter's child click listener.
 */
package com.norvirex.norvirex.team;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ExpenseModel;
import com.norvirex.norvirex.model.SpannableTextKt;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public final class ExpensesAdapterKt extends BaseQuickAdapter<ExpenseModel, BaseViewHolder> {
    public ExpensesAdapterKt(int layoutResId, List<ExpenseModel> itemPlayer) {
        super(layoutResId, itemPlayer);
    }

    @Override
    public void convert(BaseViewHolder holder, ExpenseModel expenseModel) {
        holder.setText(R.id.tvExpenseTitle, expenseModel.getExpenseTitle());
        // The server timestamp is reformatted to weekday plus day-month-year for display.
        holder.setText(R.id.tvDate, AppUtils.formatDate(expenseModel.getExpenseDate(), "yyyy-MM-dd'T'HH:mm:ss", "EEE, dd-MM-yyyy"));
        holder.setText(R.id.tvExpenseTitle, expenseModel.getExpenseTitle());
        String currencySymbol = NorviRex.getInstance().getLocalStore().getCurrencySymbol();
        Integer userPaidBy = expenseModel.isUserPaidBy();
        String paidByUsersText;
        // A flag of exactly 1 means the signed-in user paid, shown as "you"; null or any other
        // value falls back to the payer names from the server.
        if (userPaidBy != null && userPaidBy.intValue() == 1) {
            paidByUsersText = "you";
        } else {
            paidByUsersText = expenseModel.getPaidByUsers();
        }
        String totalExpense = currencySymbol + " " + expenseModel.getTotalExpense();
        ArrayList<SpannableTextKt> spannableTexts = new ArrayList<>();
        // The total and the payer name are passed as highlight spans, which getHighlightedText
        // colours with pie_text inside the paid_by sentence.
        spannableTexts.add(new SpannableTextKt(String.valueOf(expenseModel.getTotalExpense()), ContextCompat.getColor(this.mContext, R.color.pie_text), 1.0F));
        spannableTexts.add(new SpannableTextKt(String.valueOf(paidByUsersText), ContextCompat.getColor(this.mContext, R.color.pie_text), 1.0F));
        Context context = this.mContext;
        holder.setText(R.id.tvTotalExpense, AppUtils.getHighlightedText(context, String.valueOf(context.getString(R.string.paid_by, totalExpense, paidByUsersText)), spannableTexts));
        // Registers both buttons so that taps reach the adapter's child click listener with this
        // row's position.
        holder.addOnClickListener(R.id.btnSettle);
        holder.addOnClickListener(R.id.btnPay);

        // the payer can settle an expense that is still open
        holder.setGone(R.id.btnSettle, Integer.valueOf(1).equals(expenseModel.isUserPaidBy())
                && Integer.valueOf(0).equals(expenseModel.isSettleUp()));

        Double amountPayable = expenseModel.getAmountPayable();
        // A null payable amount counts as 0, which hides every view that depends on an amount
        // being owed.
        boolean hasAmountPayable = (amountPayable != null ? amountPayable.doubleValue() : 0.0) > 0.0;
        // Because Integer.valueOf(...).equals is used, a null flag matches neither 0 nor 1, so
        // every view that depends on that flag stays hidden.
        holder.setGone(R.id.tvSettleForSelfNote, hasAmountPayable
                && Integer.valueOf(1).equals(expenseModel.isUserPaidBy())
                && Integer.valueOf(0).equals(expenseModel.isSettleUp()));
        holder.setGone(R.id.tvSettleUp, Integer.valueOf(1).equals(expenseModel.isSettleUp()));
        // Only a user whose paid-by flag is exactly 0 sees the amount to pay.
        holder.setGone(R.id.tvAmountToPay, hasAmountPayable && Integer.valueOf(0).equals(expenseModel.isUserPaidBy()));

        boolean showPay = false;
        // For example, amountPayable 150.0, isUserPaidBy 0 and a non-empty payer UPI id show
        // tvAmountToPay and btnPay while btnSettle stays hidden; an empty or null UPI id hides
        // btnPay.
        if (hasAmountPayable && Integer.valueOf(0).equals(expenseModel.isUserPaidBy())) {
            CharSequence payerUpiId = expenseModel.getPayerUpiId();
            showPay = payerUpiId != null && payerUpiId.length() != 0;
        }
        holder.setGone(R.id.btnPay, showPay);

        // Both texts are set even when their views are hidden; a null amount is rendered by
        // String.valueOf as "null".
        holder.setText(R.id.tvAmountToPay, this.mContext.getString(R.string.need_to_pay_message, currencySymbol, String.valueOf(expenseModel.getAmountPayable())));
        holder.setText(R.id.tvSettleForSelfNote, this.mContext.getString(R.string.settle_your, currencySymbol, String.valueOf(expenseModel.getAmountPayable())));
        CardView cardView = (CardView) holder.getView(R.id.cardView);
        // Settled expenses get a light green card, and all others get the header_color_light
        // background.
        cardView.setCardBackgroundColor(ContextCompat.getColor(this.mContext, Integer.valueOf(1).equals(expenseModel.isSettleUp()) ? R.color.light_green : R.color.header_color_light));
    }
}
