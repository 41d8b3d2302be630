package app.ui.dialog.type;

/** Which page VerificationDialogFragment shows: send the code, enter the OTP, or why verify. */
public enum DialogType {
    SENDVERIFICATIONCODE,
    VERIFYOTP,
    WHYVERIFY
}
