/*
 * Supplies GpsApi to Dagger. get resolves the context, Gson, the OkHttpClient.Builder and
 * TokenPrefs in that order, then passes them to NetworkModule.provideRetrofitGpsApi through the
 * static helper. The four providers are kept as given to the constructor. Nothing is cached, so
 * every get calls the module afresh.
 */
package com.lorratia.sianteng.di;

import android.content.Context;

import com.google.gson.Gson;
import com.lorratia.sianteng.data.preference.TokenPrefs;
import com.lorratia.sianteng.data.remote.api.GpsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the GpsApi client on the shared OkHttpClient.Builder.
 */
public final class NetworkModule_ProvideRetrofitGpsApiFactory implements Factory<GpsApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is typed as OkHttpClient.Builder, the type the OkHttpClient factory supplies, not as a
   * built OkHttpClient.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<TokenPrefs> prefsProvider;

  public NetworkModule_ProvideRetrofitGpsApiFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<TokenPrefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GpsApi get() {
    // The arguments follow the module method's parameter order: context, Gson, builder, prefs.
    return provideRetrofitGpsApi(contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), prefsProvider.get());
  }

  public static NetworkModule_ProvideRetrofitGpsApiFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<TokenPrefs> prefsProvider) {
    return new NetworkModule_ProvideRetrofitGpsApiFactory(contextProvider, gsonProvider, okHttpClientProvider, prefsProvider);
  }

  public static GpsApi provideRetrofitGpsApi(Context context, Gson gson,
      OkHttpClient.Builder okHttpClient, TokenPrefs prefs) {
    // A null from the module throws NullPointerException here, so this path never injects a null
    // GpsApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitGpsApi(context, gson, okHttpClient, prefs));
  }
}
