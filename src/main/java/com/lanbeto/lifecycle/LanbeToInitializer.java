/*
 * Public entry point that boots the library through androidx.startup when it has not booted yet,
 * and passes a user mode on to DisplayManager.
 */
package com.lanbeto.lifecycle;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.startup.AppInitializer;

import com.lanbeto.ads.display.DisplayManager;

@Keep
public class LanbeToInitializer {
    public static void init(final Context context){
        if(!LanbetoBooter.isBooted()) {
            AppInitializer.getInstance(context).initializeComponent(LanbetoBooter.class);
        }

    }
    public static void setUserMode(String mode){
        DisplayManager.getInstance().setUserMode(mode);
    }
}
