/*
 * Builds an AddressPlaceRepositoryImpl from a MainApi and an AddressPlaceDao, each taken from its
 * own Provider. get() fetches both dependencies again on every call, so whether instances are
 * shared depends on the providers themselves.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.db.dao.AddressPlaceDao;
import com.lorratia.sianteng.data.remote.api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPlaceRepositoryImpl_Factory implements Factory<AddressPlaceRepositoryImpl> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AddressPlaceDao> addressPlaceDaoProvider;

  public AddressPlaceRepositoryImpl_Factory(Provider<MainApi> apiProvider,
      Provider<AddressPlaceDao> addressPlaceDaoProvider) {
    this.apiProvider = apiProvider;
    this.addressPlaceDaoProvider = addressPlaceDaoProvider;
  }

  @Override
  public AddressPlaceRepositoryImpl get() {
    // The arguments are passed in the constructor's order, api first and then the DAO.
    return newInstance(apiProvider.get(), addressPlaceDaoProvider.get());
  }

  public static AddressPlaceRepositoryImpl_Factory create(Provider<MainApi> apiProvider,
      Provider<AddressPlaceDao> addressPlaceDaoProvider) {
    return new AddressPlaceRepositoryImpl_Factory(apiProvider, addressPlaceDaoProvider);
  }

  /**
   * Skips the providers, so callers that already hold both dependencies can build the repository
   * directly.
   */
  public static AddressPlaceRepositoryImpl newInstance(MainApi api,
      AddressPlaceDao addressPlaceDao) {
    return new AddressPlaceRepositoryImpl(api, addressPlaceDao);
  }
}
