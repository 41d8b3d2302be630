/*
 * Binds the per-user split shares of one expense, each as a line "<currency> <amount> from
 * <name>", with "You" for the signed-in user. Settled shares are struck through and coloured, with
 * the paid-on date, payment method and an optional note. Open shares show plain text and, for the
 * signed-in user's own share when someone else paid, a pay button. The expense passed to the
 * constructor supplies the payer ids and UPI id for that choice.
 */
package com.norvirex.norvirex.team;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ExpenseModel;
import com.norvirex.norvirex.model.ExpensePerUserModel;
import com.norvirex.norvirex.model.User;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Objects;

import utils.AppUtils;

public final class ExpensesPerPersonAdapterKt extends BaseQuickAdapter<ExpensePerUserModel, BaseViewHolder> {
    /**
     * May be null; the pay-button check then treats the payer ids and UPI id as null and keeps the
     * button hidden.
     */
    public final ExpenseModel expense;

    public ExpensesPerPersonAdapterKt(int layoutResId, List<ExpensePerUserModel> itemPlayer, ExpenseModel expense) {
        super(layoutResId, itemPlayer);
        this.expense = expense;
    }

    @Override
    public void convert(BaseViewHolder holder, ExpensePerUserModel expensePerUserModel) {
        StringBuilder builder = new StringBuilder().append(NorviRex.getInstance().getLocalStore().getCurrencySymbol()).append(' ')
                .append(expensePerUserModel.getSplitUserAmount()).append(" from ");
        User currentUser = NorviRex.getInstance().getCurrentUser();
        // The boxed user id is compared with Objects.equals, so with no signed-in user it matches
        // only a split whose user id is null.
        String userName = builder.append(Objects.equals(currentUser != null ? Integer.valueOf(currentUser.getUserId()) : null,
                expensePerUserModel.getSplitUserId()) ? "You" : expensePerUserModel.getSplitUserName()).toString();
        TextView tvExpenseNote = (com.norvirex.android.view.TextView) holder.getView(R.id.tvExpenseNote);
        Integer settleUp = expensePerUserModel.isSettleUp();
        if (settleUp != null && settleUp.intValue() == 1) {
            // 16 is the strike-through paint flag
            tvExpenseNote.setPaintFlags(tvExpenseNote.getPaintFlags() | 16);
            // In the settled state the whole line is highlighted.
            tvExpenseNote.setText(AppUtils.getHighlightedText(this.mContext, userName, userName));
            tvExpenseNote.setTextColor(ContextCompat.getColor(this.mContext, R.color.win_team));
            holder.setGone(R.id.tvPaidOnVia, true);
            CharSequence note = expensePerUserModel.getNote();
            // The note is shown only when it is non-empty; setGone with true shows a view.
            holder.setGone(R.id.tvNote, !(note == null || note.length() == 0));
            holder.setText(R.id.tvNote, expensePerUserModel.getNote());
            // The paid-on date is reformatted to day-month-year and inserted together with the
            // payment method type.
            holder.setText(R.id.tvPaidOnVia, this.mContext.getString(R.string.paid_on_date_via_payment_method, AppUtils.formatDate(expensePerUserModel.getPaidOnDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"), expensePerUserModel.getPaidPaymentMethodType()));
        } else {
            holder.setGone(R.id.tvPaidOnVia, false);
            holder.setGone(R.id.tvNote, false);
            // Clears the strike-through so that a recycled row which was settled draws plain text.
            tvExpenseNote.setPaintFlags(tvExpenseNote.getPaintFlags() & ~16);
            tvExpenseNote.setText(userName);
            tvExpenseNote.setTextColor(ContextCompat.getColor(this.mContext, R.color.pie_text));
            holder.setGone(R.id.tvPaidOnVia, false);
            User user = NorviRex.getInstance().getCurrentUser();
            boolean showPay = false;
            // Pay is offered only when this share belongs to the current user, the current user id
            // does not equal the expense's paid-by ids value, and the payer UPI id is non-empty.
            if (Objects.equals(user != null ? Integer.valueOf(user.getUserId()) : null, expensePerUserModel.getSplitUserId())) {
                User payingUser = NorviRex.getInstance().getCurrentUser();
                Integer payingUserId = payingUser != null ? Integer.valueOf(payingUser.getUserId()) : null;
                if (!Objects.equals(payingUserId, this.expense != null ? this.expense.getPaidByUsersIds() : null)) {
                    CharSequence payerUpiId = this.expense != null ? this.expense.getPayerUpiId() : null;
                    showPay = payerUpiId != null && payerUpiId.length() != 0;
                }
            }
            holder.setGone(R.id.btnPay, showPay);
            // The pay click is registered only for open shares.
            holder.addOnClickListener(R.id.btnPay);
        }
    }
}
