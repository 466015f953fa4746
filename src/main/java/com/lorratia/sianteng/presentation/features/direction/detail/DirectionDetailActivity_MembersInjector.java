/*
 * Fills the five injected fields of DirectionDetailActivity: the user store, the tracking info
 * window and three list adapters. Each field has its own Provider, kept from the constructor.
 * injectMembers asks each provider once, in a fixed order, and passes the value to a static setter
 * that writes the field directly. The static setters can also be called on their own to set or
 * replace a single field, for example with a test double, without going through the providers.
 */
package com.lorratia.sianteng.presentation.features.direction.detail;

import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.presentation.features.direction.detail.component.BusStopDirectionAdapter;
import com.lorratia.sianteng.presentation.features.direction.detail.component.DirectionDetailHeaderAdapter;
import com.lorratia.sianteng.presentation.features.trackingBus.component.bus.BusAdapter;
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionDetailActivity_MembersInjector implements MembersInjector<DirectionDetailActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<BusAdapter> busAdapterProvider;

  private final Provider<DirectionDetailHeaderAdapter> directionDetailHeaderAdapterProvider;

  private final Provider<BusStopDirectionAdapter> busStopDirectionAdapterProvider;

  /**
   * Every parameter has a distinct Provider type argument, so passing two providers in the wrong
   * order fails to compile instead of crossing fields.
   */
  public DirectionDetailActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider,
      Provider<DirectionDetailHeaderAdapter> directionDetailHeaderAdapterProvider,
      Provider<BusStopDirectionAdapter> busStopDirectionAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.busAdapterProvider = busAdapterProvider;
    this.directionDetailHeaderAdapterProvider = directionDetailHeaderAdapterProvider;
    this.busStopDirectionAdapterProvider = busStopDirectionAdapterProvider;
  }

  public static MembersInjector<DirectionDetailActivity> create(
      Provider<UserStore> userStoreProvider, Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider,
      Provider<DirectionDetailHeaderAdapter> directionDetailHeaderAdapterProvider,
      Provider<BusStopDirectionAdapter> busStopDirectionAdapterProvider) {
    // create() keeps the constructor's parameter order. It returns the MembersInjector interface,
    // so callers do not depend on this concrete class.
    return new DirectionDetailActivity_MembersInjector(userStoreProvider, trackingInfoWindowProvider, busAdapterProvider, directionDetailHeaderAdapterProvider, busStopDirectionAdapterProvider);
  }

  @Override
  public void injectMembers(DirectionDetailActivity instance) {
    // The order is fixed: user store, info window, bus adapter, header adapter, stop adapter. If
    // one provider throws, the fields before it stay set and the ones after it stay unset.
    injectUserStore(instance, userStoreProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    // BusAdapter's type comes from the trackingBus feature package, so this activity gets an
    // instance of that feature's adapter class.
    injectBusAdapter(instance, busAdapterProvider.get());
    injectDirectionDetailHeaderAdapter(instance, directionDetailHeaderAdapterProvider.get());
    // Each get() may build a new adapter, depending on the binding's scope, so an activity that is
    // injected twice can end up with different adapter instances.
    injectBusStopDirectionAdapter(instance, busStopDirectionAdapterProvider.get());
  }

  public static void injectUserStore(DirectionDetailActivity instance, UserStore userStore) {
    // Plain field assignment with no null check: a null from the provider is stored as is, and the
    // field must be visible from this package.
    instance.userStore = userStore;
  }

  public static void injectTrackingInfoWindow(DirectionDetailActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectBusAdapter(DirectionDetailActivity instance, BusAdapter busAdapter) {
    instance.busAdapter = busAdapter;
  }

  public static void injectDirectionDetailHeaderAdapter(DirectionDetailActivity instance,
      DirectionDetailHeaderAdapter directionDetailHeaderAdapter) {
    instance.directionDetailHeaderAdapter = directionDetailHeaderAdapter;
  }

  public static void injectBusStopDirectionAdapter(DirectionDetailActivity instance,
      BusStopDirectionAdapter busStopDirectionAdapter) {
    instance.busStopDirectionAdapter = busStopDirectionAdapter;
  }
}
