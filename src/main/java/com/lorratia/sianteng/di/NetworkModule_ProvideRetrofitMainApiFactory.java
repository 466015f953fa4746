/*
 * Supplies MainApi to Dagger. get pulls a context, Gson, an OkHttpClient.Builder and TokenPrefs
 * from their providers and forwards them to NetworkModule.provideRetrofitMainApi through the
 * static helper. The helper also lets Dagger's component build the API without an instance of this
 * class. No result is kept, so each get produces whatever the module returns on that call.
 */
package com.lorratia.sianteng.di;

import android.content.Context;

import com.google.gson.Gson;
import com.lorratia.sianteng.data.preference.TokenPrefs;
import com.lorratia.sianteng.data.remote.api.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the MainApi client on the shared OkHttpClient.Builder.
 */
public final class NetworkModule_ProvideRetrofitMainApiFactory implements Factory<MainApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This holds a builder provider rather than a client, matching the type the OkHttpClient factory
   * supplies.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<TokenPrefs> prefsProvider;

  public NetworkModule_ProvideRetrofitMainApiFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<TokenPrefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MainApi get() {
    // The providers are resolved left to right, in the module's parameter order.
    return provideRetrofitMainApi(contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), prefsProvider.get());
  }

  public static NetworkModule_ProvideRetrofitMainApiFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<TokenPrefs> prefsProvider) {
    return new NetworkModule_ProvideRetrofitMainApiFactory(contextProvider, gsonProvider, okHttpClientProvider, prefsProvider);
  }

  public static MainApi provideRetrofitMainApi(Context context, Gson gson,
      OkHttpClient.Builder okHttpClient, TokenPrefs prefs) {
    // This throws NullPointerException if the module hands back null, instead of letting a null
    // MainApi be injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitMainApi(context, gson, okHttpClient, prefs));
  }
}
