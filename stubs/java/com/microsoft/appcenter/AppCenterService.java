// Stand-in for the App Center SDK (com.microsoft.appcenter): only the members the app calls. Nothing is sent.
package com.microsoft.appcenter;

/** An App Center service (analytics, crashes) that AppCenter.start switches on. */
public interface AppCenterService {
}
