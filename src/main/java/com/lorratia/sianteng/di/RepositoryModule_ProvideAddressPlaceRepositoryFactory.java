/*
 * Supplies AddressPlaceRepository to Dagger. get resolves MainApi and AddressPlaceDao from their
 * providers and hands both to RepositoryModule.provideAddressPlaceRepository through the static
 * helper. The helper is public and static, so Dagger's component can call it with values it
 * already has. Nothing is stored beyond the two providers, so each get calls the module again.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.dao.AddressPlaceDao;
import com.lorratia.sianteng.data.remote.api.MainApi;
import com.lorratia.sianteng.domain.repository.AddressPlaceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AddressPlaceRepository from MainApi and the address place DAO.
 */
public final class RepositoryModule_ProvideAddressPlaceRepositoryFactory implements Factory<AddressPlaceRepository> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AddressPlaceDao> addressPlaceDaoProvider;

  public RepositoryModule_ProvideAddressPlaceRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<AddressPlaceDao> addressPlaceDaoProvider) {
    this.apiProvider = apiProvider;
    this.addressPlaceDaoProvider = addressPlaceDaoProvider;
  }

  @Override
  public AddressPlaceRepository get() {
    // The API is resolved before the DAO, in the module's parameter order.
    return provideAddressPlaceRepository(apiProvider.get(), addressPlaceDaoProvider.get());
  }

  public static RepositoryModule_ProvideAddressPlaceRepositoryFactory create(
      Provider<MainApi> apiProvider, Provider<AddressPlaceDao> addressPlaceDaoProvider) {
    return new RepositoryModule_ProvideAddressPlaceRepositoryFactory(apiProvider, addressPlaceDaoProvider);
  }

  public static AddressPlaceRepository provideAddressPlaceRepository(MainApi api,
      AddressPlaceDao addressPlaceDao) {
    // This throws NullPointerException if the module returns null, so a null repository is never
    // injected from here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAddressPlaceRepository(api, addressPlaceDao));
  }
}
