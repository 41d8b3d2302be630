/*
 * Names a country lookup table: a code, full and short names, a currency symbol, minimum and
 * maximum mobile number lengths, a position, created and modified dates, and flags for state
 * support and per-country login options.
 */
package app.database;

import android.provider.BaseColumns;

public class CountryMasterTable implements BaseColumns {

     public static String tableName = "tbl_CountryMaster";
     public static String pkCountryIDColumn = "pk_countryID";
     public static String countryCodeColumn = "countryCode";
     public static String countryNameColumn = "countryName";
     public static String countryShortNameColumn = "countryShortName";
     public static String mobileMaxLengthColumn = "mobileMaxLength";
     public static String mobileMinLengthColumn = "mobileMinLength";
     public static String currencySymbolColumn = "currencySymbol";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";
     public static String positionColumn = "position";
     public static String isActiveColumn = "isActive";
     /**
      * Unlike the camel-case names above, this flag and the login, captcha and pin flags below use
      * snake_case column strings; isHavingState is the exception. A field name here therefore does
      * not always match its stored column name.
      */
     public static String isEmailLoginEnabledColumn = "is_email_login_enabled";
     public static String isHavingStateColumn = "isHavingState";
     public static String isEvtetraLoginEnabledColumn = "is_evtetra_login_enabled";
     public static String isCaptchaEnabledColumn = "is_captcha_enabled";
     public static String isDefaultPinEnabledColumn = "is_default_pin_enabled";
     public static String isMobileLoginEnabledColumn = "is_mobile_login_enabled";
     public static String isOtplessEnabledColumn = "is_otpless_enabled";
     
}
