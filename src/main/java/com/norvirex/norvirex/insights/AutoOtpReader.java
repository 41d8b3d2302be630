package com.norvirex.norvirex.insights;

/**
 * Reads the OTP of a card payment from the incoming SMS. The payment screen only keeps a slot for
 * one (cvvOTPReader) and calls none of its members yet.
 */
public class AutoOtpReader {
}
