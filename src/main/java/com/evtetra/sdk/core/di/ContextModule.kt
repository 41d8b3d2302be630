package com.evtetra.sdk.core.di

import android.content.Context
import android.telephony.TelephonyManager

internal object ContextModule {

    /**
     * Initialize the ContextModule with a context.
     *
     * This method must be called before any other methods in the ContextModule.
     *
     * @param context The context to use for the ContextModule.
     */
    fun load(context: Context) {
        this.context = context
    }

    /**
     * Unset until load runs; reading it earlier throws UninitializedPropertyAccessException, so
     * every provider here depends on load being called first.
     */
    private lateinit var context: Context

    fun provideContext(): Context {
        return context
    }

    fun provideTelephony(): TelephonyManager {
        return provideContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
}
