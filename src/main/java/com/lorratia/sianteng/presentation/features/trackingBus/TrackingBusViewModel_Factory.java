/*
 * Builds TrackingBusViewModel objects for Dagger from three providers, one each for GpsUseCase,
 * SocketUseCase and UserStore. get() reads all three and passes the results to the static
 * newInstance, which calls the view model's constructor in that same order, and create() only
 * stores the providers in a new factory.
 */
package com.lorratia.sianteng.presentation.features.trackingBus;

import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.domain.usecase.GpsUseCase;
import com.lorratia.sianteng.domain.usecase.SocketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingBusViewModel_Factory implements Factory<TrackingBusViewModel> {
  private final Provider<GpsUseCase> gpsUseCaseProvider;

  private final Provider<SocketUseCase> socketUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  public TrackingBusViewModel_Factory(Provider<GpsUseCase> gpsUseCaseProvider,
      Provider<SocketUseCase> socketUseCaseProvider, Provider<UserStore> userStoreProvider) {
    this.gpsUseCaseProvider = gpsUseCaseProvider;
    this.socketUseCaseProvider = socketUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public TrackingBusViewModel get() {
    // Each call asks every provider for a value and builds a new view model, and nothing is
    // cached.
    return newInstance(gpsUseCaseProvider.get(), socketUseCaseProvider.get(), userStoreProvider.get());
  }

  public static TrackingBusViewModel_Factory create(Provider<GpsUseCase> gpsUseCaseProvider,
      Provider<SocketUseCase> socketUseCaseProvider, Provider<UserStore> userStoreProvider) {
    return new TrackingBusViewModel_Factory(gpsUseCaseProvider, socketUseCaseProvider, userStoreProvider);
  }

  /**
   * Usable directly when all three dependencies are already at hand.
   */
  public static TrackingBusViewModel newInstance(GpsUseCase gpsUseCase,
      SocketUseCase socketUseCase, UserStore userStore) {
    return new TrackingBusViewModel(gpsUseCase, socketUseCase, userStore);
  }
}
