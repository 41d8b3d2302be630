/*
 * Holds one expense as parsed by Gson, read-only through its getters. It is Serializable, so it
 * can go into an Intent or Bundle as a whole.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ExpenseModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ExpenseModel implements java.io.Serializable {
    @Expose
    @SerializedName("expense_title")
    private String expenseTitle;
    @Expose
    @SerializedName("expense_date")
    private String expenseDate;
    @Expose
    @SerializedName("is_user_paid_by")
    private int isUserPaidBy;
    @Expose
    @SerializedName("paid_by_users")
    private String paidByUsers;
    @Expose
    @SerializedName("total_expense")
    private String totalExpense;
    /**
     * Boxed, so an absent key means null, and assigning isSettleUp() to an int then throws a
     * NullPointerException; the same holds for paidByUsersIds.
     */
    @Expose
    @SerializedName("is_settle_up")
    private Integer isSettleUp;
    /**
     * The payable amount is a double while total_expense is kept as a String, so the two cannot be
     * compared without parsing.
     */
    @Expose
    @SerializedName("amount_payable")
    private double amountPayable;
    @Expose
    @SerializedName("payer_upi_id")
    private String payerUpiId;
    @Expose
    @SerializedName("paid_by_users_ids")
    private Integer paidByUsersIds;

    public ExpenseModel() {
    }

    public String getExpenseTitle() {
        return expenseTitle;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    /**
     * Returns the int as received, not a boolean, despite the is prefix.
     */
    public int isUserPaidBy() {
        return isUserPaidBy;
    }

    public String getPaidByUsers() {
        return paidByUsers;
    }

    public String getTotalExpense() {
        return totalExpense;
    }

    public Integer isSettleUp() {
        return isSettleUp;
    }

    public double getAmountPayable() {
        return amountPayable;
    }

    public String getPayerUpiId() {
        return payerUpiId;
    }

    public Integer getPaidByUsersIds() {
        return paidByUsersIds;
    }
}
