/*
 * Supplies HomeRepository to Dagger. get resolves MainApi and three DAOs (social media, banner
 * image, running text) and passes all four to RepositoryModule.provideHomeRepository through the
 * static helper. The constructor, create and the helper keep the same argument order. Because
 * every DAO has its own type, a swap fails to compile instead of going unnoticed. Only the
 * providers are stored, so each get calls the module again.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.dao.BannerImageDao;
import com.lorratia.sianteng.data.db.dao.RunningTextDao;
import com.lorratia.sianteng.data.db.dao.SocialMediaDao;
import com.lorratia.sianteng.data.remote.api.MainApi;
import com.lorratia.sianteng.domain.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the HomeRepository from MainApi and the social media, banner image and running text DAOs.
 */
public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<MainApi> apiProvider;

  private final Provider<SocialMediaDao> socialMediaDaoProvider;

  private final Provider<BannerImageDao> bannerImageDaoProvider;

  /**
   * This is the last of the four providers, and it is resolved last in get.
   */
  private final Provider<RunningTextDao> runningTextDaoProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<BannerImageDao> bannerImageDaoProvider,
      Provider<RunningTextDao> runningTextDaoProvider) {
    this.apiProvider = apiProvider;
    this.socialMediaDaoProvider = socialMediaDaoProvider;
    this.bannerImageDaoProvider = bannerImageDaoProvider;
    this.runningTextDaoProvider = runningTextDaoProvider;
  }

  @Override
  public HomeRepository get() {
    // All four providers are resolved on every call, API first, then the DAOs in the order the
    // constructor received them.
    return provideHomeRepository(apiProvider.get(), socialMediaDaoProvider.get(), bannerImageDaoProvider.get(), runningTextDaoProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(Provider<MainApi> apiProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<BannerImageDao> bannerImageDaoProvider,
      Provider<RunningTextDao> runningTextDaoProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(apiProvider, socialMediaDaoProvider, bannerImageDaoProvider, runningTextDaoProvider);
  }

  public static HomeRepository provideHomeRepository(MainApi api, SocialMediaDao socialMediaDao,
      BannerImageDao bannerImageDao, RunningTextDao runningTextDao) {
    // This throws NullPointerException if the module returns null, so a null HomeRepository never
    // reaches an injection site through here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeRepository(api, socialMediaDao, bannerImageDao, runningTextDao));
  }
}
