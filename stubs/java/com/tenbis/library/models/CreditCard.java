// Stand-in for com.tenbis.library.models.CreditCard: only the members the app calls.
package com.tenbis.library.models;

/** A card entered in the card input: number, expiry month and year, and CVV. */
public class CreditCard {
    private final String cardNumber;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvv;

    public CreditCard(String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }
}
