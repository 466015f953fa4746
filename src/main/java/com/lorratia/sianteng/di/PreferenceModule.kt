/*
 * Provides one app-wide instance each of UserStore, UserPrefs and TokenPrefs, all built from the
 * application context so none holds an activity. NetworkModule's API providers take TokenPrefs
 * from here, and the socket provider also takes UserPrefs.
 */
package com.lorratia.sianteng.di

import android.content.Context
import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.preference.UserStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PreferenceModule {

    @Provides
    @Singleton
    fun provideUserStore(
        @ApplicationContext context: Context
    ): UserStore = UserStore(context)

    @Provides
    @Singleton
    fun provideUserPrefs(
        @ApplicationContext context: Context
    ): UserPrefs = UserPrefs(context)

    @Provides
    @Singleton
    fun provideTokenPrefs(
        @ApplicationContext context: Context
    ): TokenPrefs = TokenPrefs(context)
}
