/*
 * Supplies SocketApi to Dagger. get resolves five providers: context, Gson, the
 * OkHttpClient.Builder, UserPrefs and TokenPrefs. It passes them to
 * NetworkModule.provideRetrofitSocketApi through the static helper. The constructor, create and
 * the helper all take UserPrefs before TokenPrefs. Because the two are different types, swapping
 * them fails to compile rather than mixing them up. Nothing is cached, so each get calls the
 * module again.
 */
package com.lorratia.sianteng.di;

import android.content.Context;

import com.google.gson.Gson;
import com.lorratia.sianteng.data.preference.TokenPrefs;
import com.lorratia.sianteng.data.preference.UserPrefs;
import com.lorratia.sianteng.data.remote.api.SocketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the SocketApi client on the shared OkHttpClient.Builder; it alone also takes UserPrefs.
 */
public final class NetworkModule_ProvideRetrofitSocketApiFactory implements Factory<SocketApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This holds a builder provider, the same type the OkHttpClient factory supplies.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * Kept after userPrefsProvider, which matches the order of the module's parameters.
   */
  private final Provider<TokenPrefs> tokenPrefsProvider;

  public NetworkModule_ProvideRetrofitSocketApiFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TokenPrefs> tokenPrefsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public SocketApi get() {
    // All five providers are resolved on every call, in parameter order.
    return provideRetrofitSocketApi(contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), userPrefsProvider.get(), tokenPrefsProvider.get());
  }

  public static NetworkModule_ProvideRetrofitSocketApiFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    return new NetworkModule_ProvideRetrofitSocketApiFactory(contextProvider, gsonProvider, okHttpClientProvider, userPrefsProvider, tokenPrefsProvider);
  }

  public static SocketApi provideRetrofitSocketApi(Context context, Gson gson,
      OkHttpClient.Builder okHttpClient, UserPrefs userPrefs, TokenPrefs tokenPrefs) {
    // This throws NullPointerException when the module returns null, so a null SocketApi is never
    // injected from here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitSocketApi(context, gson, okHttpClient, userPrefs, tokenPrefs));
  }
}
