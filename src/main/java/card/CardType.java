package card;

/**
 * The type (network) of the card typed in the payment screen's card input.
 */
public enum CardType {
}
