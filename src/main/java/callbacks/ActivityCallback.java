package callbacks;

import card.CardType;

import com.tenbis.library.models.CreditCard;

/**
 * What the card input of the payment screen reports while the user types a card: the number, its
 * type, the expiry, the CVV, and the whole card once valid (or a card type that is not accepted).
 */
public interface ActivityCallback {
    void onCreditCardValid(CreditCard creditCard);

    void onCreditCardNumber(String creditCardNumber);

    void onCardTypeChanged(CardType cardType);

    /** The expiry month and year. */
    void onResult(int second, int third);

    void onCvvEntered(String cvv);

    void onInvalidCardType();
}
