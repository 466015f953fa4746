/*
 * Builds and wires the app's Hilt/Dagger object graph as a tree of nested components. At the root
 * is one singleton component holding the network APIs, the Room database and its DAOs, the
 * preferences and the repositories. Below it sit an activity-retained component, activity,
 * fragment and view components, a ViewModel component, and a service component. Each child is made
 * through a small builder that keeps references to its ancestors, so a child reads parent-level
 * providers directly. Scoped bindings sit behind DoubleCheck and are built once per owning
 * component on the first get(); adapters, helpers, use cases and ViewModels are rebuilt on every
 * request. Each component maps integer ids to factory calls through its own SwitchingProvider, and
 * its inject methods hand the resulting objects to per-class member injectors.
 */
package com.lorratia.sianteng;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.AddressPlaceDao;
import com.lorratia.sianteng.data.db.dao.BannerImageDao;
import com.lorratia.sianteng.data.db.dao.BusStopDao;
import com.lorratia.sianteng.data.db.dao.RouteDao;
import com.lorratia.sianteng.data.db.dao.RunningTextDao;
import com.lorratia.sianteng.data.db.dao.SocialMediaDao;
import com.lorratia.sianteng.data.db.dao.TicketCityDao;
import com.lorratia.sianteng.data.preference.TokenPrefs;
import com.lorratia.sianteng.data.preference.UserPrefs;
import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.data.remote.api.GpsApi;
import com.lorratia.sianteng.data.remote.api.MainApi;
import com.lorratia.sianteng.data.remote.api.PtisApi;
import com.lorratia.sianteng.data.remote.api.SocketApi;
import com.lorratia.sianteng.di.ActivityModule;
import com.lorratia.sianteng.di.ActivityModule_DialogLoadingFactory;
import com.lorratia.sianteng.di.ActivityModule_LayoutInflaterFactory;
import com.lorratia.sianteng.di.DatabaseModule;
import com.lorratia.sianteng.di.DatabaseModule_ProvideAddressPlaceDaoFactory;
import com.lorratia.sianteng.di.DatabaseModule_ProvideBannerImageDaoFactory;
import com.lorratia.sianteng.di.DatabaseModule_ProvideBusStopDaoFactory;
import com.lorratia.sianteng.di.DatabaseModule_ProvideDatabaseFactory;
import com.lorratia.sianteng.di.DatabaseModule_ProvideRouteDaoFactory;
import com.lorratia.sianteng.di.DatabaseModule_ProvideRunningTextDaoFactory;
import com.lorratia.sianteng.di.DatabaseModule_ProvideSocialMediaDaoFactory;
import com.lorratia.sianteng.di.DatabaseModule_ProvideTicketCityDaoFactory;
import com.lorratia.sianteng.di.NetworkModule;
import com.lorratia.sianteng.di.NetworkModule_ProvideGsonFactory;
import com.lorratia.sianteng.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.lorratia.sianteng.di.NetworkModule_ProvideOkHttpClientFactory;
import com.lorratia.sianteng.di.NetworkModule_ProvideRetrofitGpsApiFactory;
import com.lorratia.sianteng.di.NetworkModule_ProvideRetrofitMainApiFactory;
import com.lorratia.sianteng.di.NetworkModule_ProvideRetrofitPtisApiFactory;
import com.lorratia.sianteng.di.NetworkModule_ProvideRetrofitSocketApiFactory;
import com.lorratia.sianteng.di.PreferenceModule;
import com.lorratia.sianteng.di.PreferenceModule_ProvideTokenPrefsFactory;
import com.lorratia.sianteng.di.PreferenceModule_ProvideUserPrefsFactory;
import com.lorratia.sianteng.di.PreferenceModule_ProvideUserStoreFactory;
import com.lorratia.sianteng.di.RepositoryModule;
import com.lorratia.sianteng.di.RepositoryModule_ProvideAddressPlaceRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvideAstraPayRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvideFeedbackRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvideGpsRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvideHomeRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvideLoginRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvideMainRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvidePtisRepositoryFactory;
import com.lorratia.sianteng.di.RepositoryModule_ProvideSocketRepositoryFactory;
import com.lorratia.sianteng.domain.repository.AddressPlaceRepository;
import com.lorratia.sianteng.domain.repository.AstraPayRepository;
import com.lorratia.sianteng.domain.repository.FeedbackRepository;
import com.lorratia.sianteng.domain.repository.GpsRepository;
import com.lorratia.sianteng.domain.repository.HomeRepository;
import com.lorratia.sianteng.domain.repository.LoginRepository;
import com.lorratia.sianteng.domain.repository.MainRepository;
import com.lorratia.sianteng.domain.repository.PtisRepository;
import com.lorratia.sianteng.domain.repository.SocketRepository;
import com.lorratia.sianteng.domain.usecase.AddressPlaceUseCase;
import com.lorratia.sianteng.domain.usecase.AstraPayUseCase;
import com.lorratia.sianteng.domain.usecase.ErrorMessageUseCase;
import com.lorratia.sianteng.domain.usecase.FeedbackUseCase;
import com.lorratia.sianteng.domain.usecase.GpsUseCase;
import com.lorratia.sianteng.domain.usecase.HomeUseCase;
import com.lorratia.sianteng.domain.usecase.LoginUseCase;
import com.lorratia.sianteng.domain.usecase.MainUseCase;
import com.lorratia.sianteng.domain.usecase.PtisUseCase;
import com.lorratia.sianteng.domain.usecase.SocketUseCase;
import com.lorratia.sianteng.presentation.common.logout.LogoutDialog;
import com.lorratia.sianteng.presentation.common.logout.LogoutViewModel;
import com.lorratia.sianteng.presentation.common.logout.LogoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.common.pdf.PdfViewerActivity;
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity;
import com.lorratia.sianteng.presentation.features.ar.ArShelterActivity;
import com.lorratia.sianteng.presentation.features.ar.ArShelterActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.ar.ArShelterViewModel;
import com.lorratia.sianteng.presentation.features.ar.ArShelterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.features.direction.DirectionActivity;
import com.lorratia.sianteng.presentation.features.direction.DirectionActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.direction.DirectionViewModel;
import com.lorratia.sianteng.presentation.features.direction.DirectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.features.direction.detail.DirectionDetailActivity;
import com.lorratia.sianteng.presentation.features.direction.detail.DirectionDetailActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.direction.detail.component.BusStopDirectionAdapter;
import com.lorratia.sianteng.presentation.features.direction.detail.component.DirectionDetailHeaderAdapter;
import com.lorratia.sianteng.presentation.features.direction.list.DirectionListActivity;
import com.lorratia.sianteng.presentation.features.direction.list.DirectionListActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.direction.list.component.DirectionRouteAdapter;
import com.lorratia.sianteng.presentation.features.direction.mapAddress.MapAddressDialog;
import com.lorratia.sianteng.presentation.features.direction.mapAddress.MapAddressDialog_MembersInjector;
import com.lorratia.sianteng.presentation.features.eTicket.TicketActivity;
import com.lorratia.sianteng.presentation.features.eTicket.TicketActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.eTicket.TicketPreviewActivity;
import com.lorratia.sianteng.presentation.features.eTicket.TicketPreviewActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel;
import com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.features.eTicket.city.SearchTicketCityDialog;
import com.lorratia.sianteng.presentation.features.eTicket.city.SearchTicketCityDialog_MembersInjector;
import com.lorratia.sianteng.presentation.features.eTicket.city.component.TicketCityAdapter;
import com.lorratia.sianteng.presentation.features.eTicket.component.TicketAdapter;
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity;
import com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel;
import com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.features.feedback.component.FeedbackAdapter;
import com.lorratia.sianteng.presentation.features.feedback.detail.FeedbackDetailActivity;
import com.lorratia.sianteng.presentation.features.feedback.detail.FeedbackDetailActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackAddFragment;
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackAddFragment_MembersInjector;
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackListFragment;
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackListFragment_MembersInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel;
import com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.features.trackingBus.all.AllBusActivity;
import com.lorratia.sianteng.presentation.features.trackingBus.all.AllBusActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoActivity;
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoMapActivity;
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoMapActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.component.RouteInfoAdapter;
import com.lorratia.sianteng.presentation.features.trackingBus.component.bus.BusAdapter;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusLocationActivity;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusLocationActivity_MembersInjector;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusViewModel;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.component.NearbyBusAdapter;
import com.lorratia.sianteng.presentation.login.LoginActivity;
import com.lorratia.sianteng.presentation.login.LoginViewModel;
import com.lorratia.sianteng.presentation.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.main.MainActivity;
import com.lorratia.sianteng.presentation.main.MainActivity_MembersInjector;
import com.lorratia.sianteng.presentation.main.MainViewModel;
import com.lorratia.sianteng.presentation.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.main.routing.RoutingActivity;
import com.lorratia.sianteng.presentation.main.routing.RoutingActivity_MembersInjector;
import com.lorratia.sianteng.presentation.nav.home.HomeFragment;
import com.lorratia.sianteng.presentation.nav.home.HomeFragment_MembersInjector;
import com.lorratia.sianteng.presentation.nav.home.HomeViewModel;
import com.lorratia.sianteng.presentation.nav.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.nav.home.component.menu.AllMenuDialog;
import com.lorratia.sianteng.presentation.nav.home.component.menu.AllMenuDialog_MembersInjector;
import com.lorratia.sianteng.presentation.nav.home.component.menu.HomeMenuAdapter;
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketFragment;
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketFragment_MembersInjector;
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketViewModel;
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.nav.myTicket.component.MyTicketAdapter;
import com.lorratia.sianteng.presentation.nav.myTicket.detail.MyTicketDetailActivity;
import com.lorratia.sianteng.presentation.nav.myTicket.history.TransactionHistoryActivity;
import com.lorratia.sianteng.presentation.nav.myTicket.history.TransactionHistoryActivity_MembersInjector;
import com.lorratia.sianteng.presentation.nav.profile.ProfileFragment;
import com.lorratia.sianteng.presentation.nav.profile.ProfileFragment_MembersInjector;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayDialog;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayDialog_MembersInjector;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayWcoActivity;
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayWcoActivity_MembersInjector;
import com.lorratia.sianteng.util.gps.GpsUtils;
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds no state itself. The private constructor blocks instances, and all wiring lives in the
 * nested builder and component classes, which callers reach only through builder().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new, empty Builder. Builders share nothing until build() creates a
  // component.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules the singleton component needs before it is constructed. Only the
  // ApplicationContextModule is stored and required; the other setters keep nothing they are
  // given.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once on null, so a bad argument fails at this
      // call site rather than later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // Passing null still throws NullPointerException here, even though the module object is
      // never kept for build(); the same holds for the other deprecated setters below.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called. Every
      // Context and Application in the graph comes from this module, so no component can be built
      // without it. Each build() returns a separate SingletonCImpl with its own memoised
      // providers, so calling it twice gives two independent sets of database, network and
      // preference objects.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component for a view attached to a fragment.
  // FragmentCImpl.viewWithFragmentComponentBuilder() hands it the whole ancestor chain (singleton,
  // retained, activity, fragment) up front, so the caller only supplies the View.
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is refused here with NullPointerException. If view(...) is skipped entirely,
      // build() reports the omission instead.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was not called before build(); the new
      // component receives every ancestor captured at construction.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Follows the same pattern as the fragment-attached view builder but stops one level higher:
  // ActivityCImpl.viewComponentBuilder() supplies a chain that ends at the activity.
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds the per-ViewModel component. It holds only the singleton and activity-retained
  // components, never an ActivityCImpl. ViewModels therefore reach singleton bindings such as
  // repositories and UserStore, but no activity-level object such as the loading dialog or
  // GpsUtils.
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Both the SavedStateHandle and the ViewModelLifecycle must be set. A missing one makes
      // build() throw IllegalStateException naming that type, and the handle is checked first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // ActivityRetainedCImpl.activityComponentBuilder() creates these, so every activity component
  // hangs off an activity-retained component and shares its singleton.
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A fresh ActivityModule is created for each activity component. Its factory methods supply
      // the loading dialog and the LayoutInflater for this activity only.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ActivityModule(), activity);
    }
  }

  // ActivityCImpl.fragmentComponentBuilder() creates these, so each fragment component keeps a
  // link to the activity component it lives under; that link is how fragments get the activity's
  // cached dialog.
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Throws IllegalStateException if fragment(...) was not called. The new component inherits
      // this builder's three ancestor references unchanged.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Has no inject methods or bindings of its own; it only carries the ancestor references for
  // views nested in fragments.
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-level component. Fragment injection reads activity-level objects through
  // activityCImpl (the cached loading dialog, GpsUtils, MyTicketAdapter) and app-wide objects
  // through singletonCImpl.
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity. ViewModels requested from a fragment are therefore resolved
     * against the same key set and the same kind of ViewModel component builder as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder bound to this fragment component, so views inside this
     * fragment see the same activity and singleton as the fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each public inject override forwards to a private method with the suffix 2 that does the
     * field assignments. Those methods return the instance, but the overrides ignore the return
     * value.
     */
    @Override
    public void injectMapAddressDialog(MapAddressDialog mapAddressDialog) {
      injectMapAddressDialog2(mapAddressDialog);
    }

    @Override
    public void injectSearchTicketCityDialog(SearchTicketCityDialog searchTicketCityDialog) {
      injectSearchTicketCityDialog2(searchTicketCityDialog);
    }

    @Override
    public void injectFeedbackAddFragment(FeedbackAddFragment feedbackAddFragment) {
      injectFeedbackAddFragment2(feedbackAddFragment);
    }

    @Override
    public void injectFeedbackListFragment(FeedbackListFragment feedbackListFragment) {
      injectFeedbackListFragment2(feedbackListFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectAllMenuDialog(AllMenuDialog allMenuDialog) {
      injectAllMenuDialog2(allMenuDialog);
    }

    @Override
    public void injectMyTicketFragment(MyTicketFragment myTicketFragment) {
      injectMyTicketFragment2(myTicketFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectAstraPayDialog(AstraPayDialog astraPayDialog) {
      injectAstraPayDialog2(astraPayDialog);
    }

    /**
     * Empty body, so this component sets no fields on a LogoutDialog.
     */
    @Override
    public void injectLogoutDialog(LogoutDialog logoutDialog) {
    }

    /**
     * Each of these three adapter factories returns a new adapter per call. The host activity, not
     * the fragment, is passed as the context, so adapter lifetime follows the activity's context
     * while each injected screen still gets its own instance.
     */
    private TicketCityAdapter ticketCityAdapter() {
      return new TicketCityAdapter(activityCImpl.activity);
    }

    private FeedbackAdapter feedbackAdapter() {
      return new FeedbackAdapter(activityCImpl.activity);
    }

    private HomeMenuAdapter homeMenuAdapter() {
      return new HomeMenuAdapter(activityCImpl.activity);
    }

    /**
     * GpsUtils comes from a new object built on the activity for each injection, so this dialog
     * never shares a GpsUtils with its activity or with other screens.
     */
    private MapAddressDialog injectMapAddressDialog2(MapAddressDialog instance) {
      MapAddressDialog_MembersInjector.injectGpsUtils(instance, activityCImpl.gpsUtils());
      return instance;
    }

    private SearchTicketCityDialog injectSearchTicketCityDialog2(
        SearchTicketCityDialog instance) {
      // The adapter is created fresh for this dialog, so its list state is not shared with any
      // other TicketCityAdapter in the activity.
      SearchTicketCityDialog_MembersInjector.injectTicketCityAdapter(instance, ticketCityAdapter());
      return instance;
    }

    private FeedbackAddFragment injectFeedbackAddFragment2(FeedbackAddFragment instance) {
      // Reads the activity's DoubleCheck provider, so this fragment receives the very same
      // AlertDialog object that the host activity and any other fragment in it (such as an
      // AstraPayDialog) receive from this graph.
      FeedbackAddFragment_MembersInjector.injectLoading(instance, activityCImpl.dialogLoadingProvider.get());
      return instance;
    }

    private FeedbackListFragment injectFeedbackListFragment2(FeedbackListFragment instance) {
      // FeedbackListFragment gets its own FeedbackAdapter; a second list fragment in the same
      // activity would get a different one.
      FeedbackListFragment_MembersInjector.injectFeedbackAdapter(instance, feedbackAdapter());
      return instance;
    }

    /**
     * UserStore and UserPrefs are app-wide memoised instances, so HomeFragment sees the same
     * objects as ViewModels and other screens. The menu adapter is new and separate from the one
     * AllMenuDialog receives.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      HomeFragment_MembersInjector.injectUserPrefs(instance, singletonCImpl.provideUserPrefsProvider.get());
      HomeFragment_MembersInjector.injectMenuAdapter(instance, homeMenuAdapter());
      return instance;
    }

    private AllMenuDialog injectAllMenuDialog2(AllMenuDialog instance) {
      // This HomeMenuAdapter is a different instance from the one in HomeFragment, even when both
      // are shown in one activity, so a change made through one adapter does not appear in the
      // other.
      AllMenuDialog_MembersInjector.injectMenuAdapter(instance, homeMenuAdapter());
      return instance;
    }

    private MyTicketFragment injectMyTicketFragment2(MyTicketFragment instance) {
      MyTicketFragment_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      // myTicketAdapter() lives on the activity component but is not memoised, so this fragment
      // and a TransactionHistoryActivity never hold the same adapter object.
      MyTicketFragment_MembersInjector.injectMyTicketAdapter(instance, activityCImpl.myTicketAdapter());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      // Only the app-wide UserStore is set here; ProfileFragment gets no activity-level object.
      ProfileFragment_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      return instance;
    }

    private AstraPayDialog injectAstraPayDialog2(AstraPayDialog instance) {
      // Uses the same per-activity cached AlertDialog as FeedbackAddFragment and the activities
      // that take a loading dialog.
      AstraPayDialog_MembersInjector.injectLoading(instance, activityCImpl.dialogLoadingProvider.get());
      return instance;
    }
  }

  // Holds only its ancestor references; views outside fragments get no bindings of their own from
  // this component.
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component: holds the Activity and its ActivityModule, supplies context-bound
  // helpers and fills activity fields. Only the loading dialog is cached for the activity's
  // lifetime; GpsUtils, adapters, TrackingInfoWindow and layoutInflater() each produce a new
  // object per call.
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    private final ActivityModule activityModule;

    /**
     * Assigned once in initialize(). It cannot be final because Java allows final fields to be set
     * only directly in a constructor or initializer, not in a helper method.
     */
    private Provider<AlertDialog> dialogLoadingProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityModule activityModuleParam,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      this.activityModule = activityModuleParam;

      // Runs after activity and activityModule are assigned. The dialog provider reads both
      // through activityCImpl, though only lazily on its first get().
      initialize(activityModuleParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final Activity activityParam) {
      // DoubleCheck memoises the result: the first get() builds the dialog, and every later get()
      // on this activity component returns that same AlertDialog. Id 0 selects the dialogLoading
      // case in the nested SwitchingProvider.
      this.dialogLoadingProvider = DoubleCheck.provider(new SwitchingProvider<AlertDialog>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new InternalFactoryFactory from the ViewModel key set and a fresh
      // ViewModelCBuilder. Hilt's ViewModel factory uses them to create a ViewModelCImpl when one
      // of the listed ViewModels is first requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists twelve keys, one for each entry in the ViewModelCImpl map. A ViewModel added to that
      // map also needs its key here, or Hilt's factory will not treat it as one of its own.
      // ImmutableSet.of would quietly drop a repeated key.
      return ImmutableSet.<String>of(ArShelterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AstraPayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DirectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LogoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyTicketViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TicketViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns only the builder, without the key set; each call yields a new builder and
      // therefore, once built, a new ViewModelCImpl.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder captures this activity component; that link is how fragments reach
      // dialogLoadingProvider, gpsUtils() and myTicketAdapter().
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views outside fragments get a builder tied to this activity, so they share the activity's
      // singleton and retained ancestors.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Like the fragment component, each public override forwards to a private method with the
     * suffix 2 that holds the actual member-injector calls.
     */
    @Override
    public void injectArShelterActivity(ArShelterActivity arShelterActivity) {
      injectArShelterActivity2(arShelterActivity);
    }

    @Override
    public void injectDirectionActivity(DirectionActivity directionActivity) {
      injectDirectionActivity2(directionActivity);
    }

    @Override
    public void injectDirectionDetailActivity(DirectionDetailActivity directionDetailActivity) {
      injectDirectionDetailActivity2(directionDetailActivity);
    }

    @Override
    public void injectDirectionListActivity(DirectionListActivity directionListActivity) {
      injectDirectionListActivity2(directionListActivity);
    }

    @Override
    public void injectTicketActivity(TicketActivity ticketActivity) {
      injectTicketActivity2(ticketActivity);
    }

    @Override
    public void injectTicketPreviewActivity(TicketPreviewActivity ticketPreviewActivity) {
      injectTicketPreviewActivity2(ticketPreviewActivity);
    }

    @Override
    public void injectFeedbackDetailActivity(FeedbackDetailActivity feedbackDetailActivity) {
      injectFeedbackDetailActivity2(feedbackDetailActivity);
    }

    @Override
    public void injectAllBusActivity(AllBusActivity allBusActivity) {
      injectAllBusActivity2(allBusActivity);
    }

    @Override
    public void injectRouteInfoActivity(RouteInfoActivity routeInfoActivity) {
      injectRouteInfoActivity2(routeInfoActivity);
    }

    @Override
    public void injectRouteInfoMapActivity(RouteInfoMapActivity routeInfoMapActivity) {
      injectRouteInfoMapActivity2(routeInfoMapActivity);
    }

    @Override
    public void injectNearbyBusByStopActivity(NearbyBusByStopActivity nearbyBusByStopActivity) {
      injectNearbyBusByStopActivity2(nearbyBusByStopActivity);
    }

    @Override
    public void injectNearbyBusLocationActivity(
        NearbyBusLocationActivity nearbyBusLocationActivity) {
      injectNearbyBusLocationActivity2(nearbyBusLocationActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectRoutingActivity(RoutingActivity routingActivity) {
      injectRoutingActivity2(routingActivity);
    }

    @Override
    public void injectTransactionHistoryActivity(
        TransactionHistoryActivity transactionHistoryActivity) {
      injectTransactionHistoryActivity2(transactionHistoryActivity);
    }

    @Override
    public void injectAstraPayWcoActivity(AstraPayWcoActivity astraPayWcoActivity) {
      injectAstraPayWcoActivity2(astraPayWcoActivity);
    }

    /**
     * This and the next four overrides have empty bodies, so injecting those activities sets no
     * fields from this component.
     */
    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMyTicketDetailActivity(MyTicketDetailActivity myTicketDetailActivity) {
    }

    @Override
    public void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }

    /**
     * A new GpsUtils per call, bound to this activity. Two targets injected in the same activity,
     * such as MainActivity and a MapAddressDialog it shows, hold different GpsUtils objects.
     */
    private GpsUtils gpsUtils() {
      return new GpsUtils(activity);
    }

    /**
     * Calls the ActivityModule factory each time. Whether the returned inflater is a new object or
     * a cached one is up to that module.
     */
    private LayoutInflater layoutInflater() {
      return ActivityModule_LayoutInflaterFactory.layoutInflater(activityModule, activity);
    }

    /**
     * Each call first asks for a layoutInflater(), so every TrackingInfoWindow goes through the
     * ActivityModule factory and gets the activity as well.
     */
    private TrackingInfoWindow trackingInfoWindow() {
      return new TrackingInfoWindow(activity, layoutInflater());
    }

    /**
     * This and the following adapter factories all create a new adapter from the activity on every
     * call, so two screens never share an adapter through this component.
     */
    private BusAdapter busAdapter() {
      return new BusAdapter(activity);
    }

    private DirectionDetailHeaderAdapter directionDetailHeaderAdapter() {
      return new DirectionDetailHeaderAdapter(activity);
    }

    private BusStopDirectionAdapter busStopDirectionAdapter() {
      return new BusStopDirectionAdapter(activity);
    }

    private DirectionRouteAdapter directionRouteAdapter() {
      return new DirectionRouteAdapter(activity);
    }

    private TicketAdapter ticketAdapter() {
      return new TicketAdapter(activity);
    }

    private RouteInfoAdapter routeInfoAdapter() {
      return new RouteInfoAdapter(activity);
    }

    private NearbyBusAdapter nearbyBusAdapter() {
      return new NearbyBusAdapter(activity);
    }

    /**
     * Although private, this is reachable from FragmentCImpl because both classes are nested in
     * the same top-level class; that is how MyTicketFragment gets its adapter.
     */
    private MyTicketAdapter myTicketAdapter() {
      return new MyTicketAdapter(activity);
    }

    /**
     * ArShelterActivity receives only a GpsUtils; anything else it needs must come from its
     * ViewModel or elsewhere.
     */
    private ArShelterActivity injectArShelterActivity2(ArShelterActivity instance) {
      ArShelterActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      return instance;
    }

    private DirectionActivity injectDirectionActivity2(DirectionActivity instance) {
      DirectionActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      return instance;
    }

    private DirectionDetailActivity injectDirectionDetailActivity2(
        DirectionDetailActivity instance) {
      // Has the most injected fields of all the activities: the singleton UserStore, a new
      // TrackingInfoWindow and three new adapters. Each helper is created independently, so the
      // order of these calls does not change which objects are passed.
      DirectionDetailActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      DirectionDetailActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      DirectionDetailActivity_MembersInjector.injectBusAdapter(instance, busAdapter());
      DirectionDetailActivity_MembersInjector.injectDirectionDetailHeaderAdapter(instance, directionDetailHeaderAdapter());
      DirectionDetailActivity_MembersInjector.injectBusStopDirectionAdapter(instance, busStopDirectionAdapter());
      return instance;
    }

    private DirectionListActivity injectDirectionListActivity2(DirectionListActivity instance) {
      // Each activity that takes a TrackingInfoWindow gets its own, since trackingInfoWindow() is
      // not memoised.
      DirectionListActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      DirectionListActivity_MembersInjector.injectDirectionRouteAdapter(instance, directionRouteAdapter());
      return instance;
    }

    private TicketActivity injectTicketActivity2(TicketActivity instance) {
      // Mixes three kinds of source: the app-wide UserPrefs, the per-activity cached loading
      // dialog and a new TicketAdapter.
      TicketActivity_MembersInjector.injectUserPrefs(instance, singletonCImpl.provideUserPrefsProvider.get());
      TicketActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      TicketActivity_MembersInjector.injectTicketAdapter(instance, ticketAdapter());
      return instance;
    }

    private TicketPreviewActivity injectTicketPreviewActivity2(TicketPreviewActivity instance) {
      // The loading dialog here is the activity's single cached AlertDialog, the same one any of
      // its fragments asking for a loading dialog would get.
      TicketPreviewActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      TicketPreviewActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      return instance;
    }

    private FeedbackDetailActivity injectFeedbackDetailActivity2(
        FeedbackDetailActivity instance) {
      FeedbackDetailActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      return instance;
    }

    private AllBusActivity injectAllBusActivity2(AllBusActivity instance) {
      // AllBusActivity uses the cached dialog, a new GpsUtils and a new TrackingInfoWindow; only
      // the dialog is shared with fragments of this activity.
      AllBusActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      AllBusActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      AllBusActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      return instance;
    }

    private RouteInfoActivity injectRouteInfoActivity2(RouteInfoActivity instance) {
      RouteInfoActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      RouteInfoActivity_MembersInjector.injectRouteInfoAdapter(instance, routeInfoAdapter());
      return instance;
    }

    private RouteInfoMapActivity injectRouteInfoMapActivity2(RouteInfoMapActivity instance) {
      // Takes four fields, and the BusAdapter it gets is distinct from the one
      // DirectionDetailActivity receives even though both come from busAdapter().
      RouteInfoMapActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      RouteInfoMapActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      RouteInfoMapActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      RouteInfoMapActivity_MembersInjector.injectBusAdapter(instance, busAdapter());
      return instance;
    }

    private NearbyBusByStopActivity injectNearbyBusByStopActivity2(
        NearbyBusByStopActivity instance) {
      // Gets a TrackingInfoWindow and a new NearbyBusAdapter, but no GpsUtils, unlike
      // NearbyBusLocationActivity below.
      NearbyBusByStopActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      NearbyBusByStopActivity_MembersInjector.injectNearbyBusAdapter(instance, nearbyBusAdapter());
      return instance;
    }

    private NearbyBusLocationActivity injectNearbyBusLocationActivity2(
        NearbyBusLocationActivity instance) {
      NearbyBusLocationActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      NearbyBusLocationActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      NearbyBusLocationActivity_MembersInjector.injectNearbyBusAdapter(instance, nearbyBusAdapter());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // MainActivity shares the app-wide UserStore with fragments and ViewModels but gets its own
      // GpsUtils.
      MainActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      MainActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      return instance;
    }

    private RoutingActivity injectRoutingActivity2(RoutingActivity instance) {
      RoutingActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      return instance;
    }

    private TransactionHistoryActivity injectTransactionHistoryActivity2(
        TransactionHistoryActivity instance) {
      // Gets its own MyTicketAdapter, separate from any MyTicketFragment in the same activity.
      TransactionHistoryActivity_MembersInjector.injectMyTicketAdapter(instance, myTicketAdapter());
      return instance;
    }

    private AstraPayWcoActivity injectAstraPayWcoActivity2(AstraPayWcoActivity instance) {
      AstraPayWcoActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      return instance;
    }

    /**
     * Maps an id to one binding of this activity component; only id 0 exists here. Because it
     * keeps the component references, get() reads activityModule, activity and layoutInflater()
     * when called, not when it is built.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("KotlinInternal")
      @Override
      public T get() {
        switch (id) {
          case 0: // android.app.AlertDialog 
          // Runs once per activity component because dialogLoadingProvider wraps this provider in
          // DoubleCheck. The dialog is built from the ActivityModule, the Activity and a
          // LayoutInflater fetched at that moment.
          return (T) ActivityModule_DialogLoadingFactory.dialogLoading(activityCImpl.activityModule, activityCImpl.activity, activityCImpl.layoutInflater());

          // Any id other than 0 means a provider was built with a number this switch does not
          // know; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance per ViewModelCBuilder.build(). Use cases are built on demand from app-wide
  // repositories and preferences and are never cached, so two ViewModels never share a use case
  // object even though they share the repositories underneath.
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ArShelterViewModel> arShelterViewModelProvider;

    private Provider<AstraPayViewModel> astraPayViewModelProvider;

    private Provider<DirectionViewModel> directionViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LogoutViewModel> logoutViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MyTicketViewModel> myTicketViewModelProvider;

    private Provider<NearbyBusViewModel> nearbyBusViewModelProvider;

    private Provider<TicketViewModel> ticketViewModelProvider;

    private Provider<TrackingBusViewModel> trackingBusViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call makes a new ErrorMessageUseCase from the Context supplied by
     * ApplicationContextModule, which Hilt provides as the application context, so no use case
     * keeps a reference to an Activity.
     */
    private ErrorMessageUseCase errorMessageUseCase() {
      return new ErrorMessageUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Each use-case factory pairs a fresh ErrorMessageUseCase with the app-wide repository its
     * domain needs. For example, gpsUseCase() yields GpsRepository, which on its first use
     * anywhere pulls in GpsApi, RouteDao and BusStopDao from the singleton component.
     */
    private GpsUseCase gpsUseCase() {
      return new GpsUseCase(errorMessageUseCase(), singletonCImpl.provideGpsRepositoryProvider.get());
    }

    private AstraPayUseCase astraPayUseCase() {
      // AstraPayUseCase also receives the app-wide UserPrefs, the same object passed to the
      // feedback, home, main and login use cases.
      return new AstraPayUseCase(errorMessageUseCase(), singletonCImpl.provideAstraPayRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get());
    }

    private PtisUseCase ptisUseCase() {
      return new PtisUseCase(errorMessageUseCase(), singletonCImpl.providePtisRepositoryProvider.get());
    }

    private AddressPlaceUseCase addressPlaceUseCase() {
      // AddressPlaceUseCase is used by three ViewModels (Direction, NearbyBus, Logout), each
      // getting its own instance over one shared AddressPlaceRepository.
      return new AddressPlaceUseCase(errorMessageUseCase(), singletonCImpl.provideAddressPlaceRepositoryProvider.get());
    }

    private FeedbackUseCase feedbackUseCase() {
      return new FeedbackUseCase(errorMessageUseCase(), singletonCImpl.provideFeedbackRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get());
    }

    private HomeUseCase homeUseCase() {
      return new HomeUseCase(errorMessageUseCase(), singletonCImpl.provideHomeRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get());
    }

    private MainUseCase mainUseCase() {
      // mainUseCase() is the one use case given both preference objects without UserStore, and
      // three ViewModels (Home, Main, Ticket) each build their own copy of it.
      return new MainUseCase(errorMessageUseCase(), singletonCImpl.provideMainRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());
    }

    private LoginUseCase loginUseCase() {
      // loginUseCase() is the only use case that receives UserStore as well as UserPrefs and
      // TokenPrefs. All three are the app-wide instances that screens and other ViewModels also
      // see.
      return new LoginUseCase(errorMessageUseCase(), singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get(), singletonCImpl.provideTokenPrefsProvider.get(), singletonCImpl.provideUserStoreProvider.get());
    }

    private SocketUseCase socketUseCase() {
      return new SocketUseCase(errorMessageUseCase(), singletonCImpl.provideSocketRepositoryProvider.get());
    }

    /**
     * Only provider objects are made here; no ViewModel is built until Hilt's factory calls get().
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel,
     * and keeping one instance per screen is left to the ViewModelStore that holds it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 11 follow the alphabetical order of the ViewModel simple names and must match the
      // case labels in the nested SwitchingProvider. A mismatched id returns the wrong ViewModel
      // for a key, which the caller's cast then rejects, or reaches the AssertionError.
      this.arShelterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.astraPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.directionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.logoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.myTicketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.nearbyBusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.ticketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.trackingBusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; Hilt's factory looks up the requested ViewModel here
      // and calls that provider's get(). The raw Provider casts are needed because Java generics
      // do not let a Provider of ArShelterViewModel count as a Provider of ViewModel.
      // builderWithExpectedSize(12) only presizes, and Guava's build() throws
      // IllegalArgumentException if a key is put twice.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(12).put("com.lorratia.sianteng.presentation.features.ar.ArShelterViewModel", ((Provider) arShelterViewModelProvider)).put("com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel", ((Provider) astraPayViewModelProvider)).put("com.lorratia.sianteng.presentation.features.direction.DirectionViewModel", ((Provider) directionViewModelProvider)).put("com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.lorratia.sianteng.presentation.nav.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.lorratia.sianteng.presentation.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.lorratia.sianteng.presentation.common.logout.LogoutViewModel", ((Provider) logoutViewModelProvider)).put("com.lorratia.sianteng.presentation.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.lorratia.sianteng.presentation.nav.myTicket.MyTicketViewModel", ((Provider) myTicketViewModelProvider)).put("com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusViewModel", ((Provider) nearbyBusViewModelProvider)).put("com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel", ((Provider) ticketViewModelProvider)).put("com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel", ((Provider) trackingBusViewModelProvider)).build();
    }

    /**
     * Each case calls the component's use-case factories at get() time, so every ViewModel gets
     * use cases created only for it, plus app-wide objects such as UserStore read through
     * singletonCImpl.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("KotlinInternal")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.lorratia.sianteng.presentation.features.ar.ArShelterViewModel 
          return (T) new ArShelterViewModel(viewModelCImpl.gpsUseCase());

          case 1: // com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel 
          return (T) new AstraPayViewModel(viewModelCImpl.astraPayUseCase());

          case 2: // com.lorratia.sianteng.presentation.features.direction.DirectionViewModel 
          // DirectionViewModel and NearbyBusViewModel take the same pair of use cases, each built
          // separately per ViewModel.
          return (T) new DirectionViewModel(viewModelCImpl.ptisUseCase(), viewModelCImpl.addressPlaceUseCase());

          case 3: // com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel 
          return (T) new FeedbackViewModel(viewModelCImpl.feedbackUseCase());

          case 4: // com.lorratia.sianteng.presentation.nav.home.HomeViewModel 
          // Gets two use cases, each with its own ErrorMessageUseCase, plus the app-wide
          // UserStore, so three independent objects reach one ViewModel.
          return (T) new HomeViewModel(viewModelCImpl.homeUseCase(), viewModelCImpl.mainUseCase(), singletonCImpl.provideUserStoreProvider.get());

          case 5: // com.lorratia.sianteng.presentation.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginUseCase());

          case 6: // com.lorratia.sianteng.presentation.common.logout.LogoutViewModel 
          // LogoutViewModel is the only ViewModel handed both UserStore and UserPrefs directly
          // rather than through a use case.
          return (T) new LogoutViewModel(viewModelCImpl.addressPlaceUseCase(), singletonCImpl.provideUserStoreProvider.get(), singletonCImpl.provideUserPrefsProvider.get());

          case 7: // com.lorratia.sianteng.presentation.main.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainUseCase(), singletonCImpl.provideUserStoreProvider.get());

          case 8: // com.lorratia.sianteng.presentation.nav.myTicket.MyTicketViewModel 
          // MyTicketViewModel and AstraPayViewModel both build an AstraPayUseCase, so each has its
          // own use case but the same AstraPayRepository.
          return (T) new MyTicketViewModel(viewModelCImpl.astraPayUseCase());

          case 9: // com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusViewModel 
          return (T) new NearbyBusViewModel(viewModelCImpl.ptisUseCase(), viewModelCImpl.addressPlaceUseCase());

          case 10: // com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel 
          // TicketViewModel combines the AstraPay and Main use cases; its two ErrorMessageUseCase
          // objects are separate.
          return (T) new TicketViewModel(viewModelCImpl.astraPayUseCase(), viewModelCImpl.mainUseCase());

          case 11: // com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel 
          // TrackingBusViewModel combines GPS and socket use cases, so its first creation can
          // trigger both the GpsApi and the SocketApi providers in the singleton component.
          return (T) new TrackingBusViewModel(viewModelCImpl.gpsUseCase(), viewModelCImpl.socketUseCase(), singletonCImpl.provideUserStoreProvider.get());

          // Reached only if a provider was built with an id outside 0 to 11; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the singleton and each activity and hands out activity builders. Its lifecycle
  // object is memoised, so repeated getActivityRetainedLifecycle() calls return one instance for
  // this component.
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle object single per retained component; a new
      // ActivityRetainedCImpl gets a new lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder, and each build() on it yields a separate
      // ActivityCImpl with its own loading dialog.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("KotlinInternal")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Runs once per ActivityRetainedCImpl because the provider wrapping it is a DoubleCheck;
          // any other id throws an AssertionError.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Created by SingletonCImpl.serviceComponentBuilder(). Service components sit directly under the
  // singleton, with no activity or retained ancestor.
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was not called; the Service itself is refused
      // earlier with NullPointerException if null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds only the singleton reference; this component has no inject methods or bindings of its
  // own.
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // App-wide component. Every provider field is a DoubleCheck around a SwitchingProvider id, so
  // each binding is made at most once per component, lazily on its first get(), and shared by all
  // child components. Bindings reach each other through get() on these fields, so the first
  // request for a repository can cascade through the API, HTTP, Gson, database and DAO providers.
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * These fields are not final because initialize() assigns them; after it returns they are
     * never reassigned.
     */
    private Provider<AddressPlaceDao> provideAddressPlaceDaoProvider;

    private Provider<AddressPlaceRepository> provideAddressPlaceRepositoryProvider;

    private Provider<AstraPayRepository> provideAstraPayRepositoryProvider;

    private Provider<BannerImageDao> provideBannerImageDaoProvider;

    private Provider<BusStopDao> provideBusStopDaoProvider;

    private Provider<RoomDB> provideDatabaseProvider;

    private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

    private Provider<GpsRepository> provideGpsRepositoryProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<MainRepository> provideMainRepositoryProvider;

    private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

    private Provider<PtisRepository> providePtisRepositoryProvider;

    private Provider<GpsApi> provideRetrofitGpsApiProvider;

    private Provider<MainApi> provideRetrofitMainApiProvider;

    private Provider<PtisApi> provideRetrofitPtisApiProvider;

    private Provider<SocketApi> provideRetrofitSocketApiProvider;

    private Provider<RouteDao> provideRouteDaoProvider;

    private Provider<RunningTextDao> provideRunningTextDaoProvider;

    private Provider<SocialMediaDao> provideSocialMediaDaoProvider;

    private Provider<SocketRepository> provideSocketRepositoryProvider;

    private Provider<TicketCityDao> provideTicketCityDaoProvider;

    private Provider<TokenPrefs> provideTokenPrefsProvider;

    private Provider<UserPrefs> provideUserPrefsProvider;

    private Provider<UserStore> provideUserStoreProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize() only wires providers and calls no get(), so building this component
      // constructs no database, preference or network object.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order differs from id order (Gson is id 5 but is assigned fourth) and does not
      // matter: SwitchingProvider.get() reads sibling fields only when called, by which time
      // initialize() has set them all. What must match is each field's type parameter and its id,
      // for example SwitchingProvider<Gson> with 5 reaching the Gson case.
      this.provideTokenPrefsProvider = DoubleCheck.provider(new SwitchingProvider<TokenPrefs>(singletonCImpl, 0));
      this.provideUserStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserStore>(singletonCImpl, 1));
      this.provideUserPrefsProvider = DoubleCheck.provider(new SwitchingProvider<UserPrefs>(singletonCImpl, 2));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 5));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 7));
      // The binding is an OkHttpClient.Builder, not a built client. Because it is memoised, the
      // same Builder object is passed to all four API factories (ids 4, 12, 15 and 26).
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 6));
      this.provideRetrofitGpsApiProvider = DoubleCheck.provider(new SwitchingProvider<GpsApi>(singletonCImpl, 4));
      // One database per component. All seven DAO providers call get() on this field, so every DAO
      // is drawn from the same RoomDB instance.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<RoomDB>(singletonCImpl, 9));
      this.provideRouteDaoProvider = DoubleCheck.provider(new SwitchingProvider<RouteDao>(singletonCImpl, 8));
      this.provideBusStopDaoProvider = DoubleCheck.provider(new SwitchingProvider<BusStopDao>(singletonCImpl, 10));
      this.provideGpsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GpsRepository>(singletonCImpl, 3));
      this.provideRetrofitMainApiProvider = DoubleCheck.provider(new SwitchingProvider<MainApi>(singletonCImpl, 12));
      this.provideTicketCityDaoProvider = DoubleCheck.provider(new SwitchingProvider<TicketCityDao>(singletonCImpl, 13));
      this.provideAstraPayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AstraPayRepository>(singletonCImpl, 11));
      this.provideRetrofitPtisApiProvider = DoubleCheck.provider(new SwitchingProvider<PtisApi>(singletonCImpl, 15));
      this.providePtisRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PtisRepository>(singletonCImpl, 14));
      this.provideAddressPlaceDaoProvider = DoubleCheck.provider(new SwitchingProvider<AddressPlaceDao>(singletonCImpl, 17));
      this.provideAddressPlaceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddressPlaceRepository>(singletonCImpl, 16));
      this.provideFeedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 18));
      this.provideSocialMediaDaoProvider = DoubleCheck.provider(new SwitchingProvider<SocialMediaDao>(singletonCImpl, 20));
      this.provideBannerImageDaoProvider = DoubleCheck.provider(new SwitchingProvider<BannerImageDao>(singletonCImpl, 21));
      this.provideRunningTextDaoProvider = DoubleCheck.provider(new SwitchingProvider<RunningTextDao>(singletonCImpl, 22));
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 19));
      this.provideMainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainRepository>(singletonCImpl, 23));
      this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, 24));
      this.provideRetrofitSocketApiProvider = DoubleCheck.provider(new SwitchingProvider<SocketApi>(singletonCImpl, 26));
      this.provideSocketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SocketRepository>(singletonCImpl, 25));
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
      // Forwards to injectMyApplication2, which sets the application's only injected field.
      injectMyApplication2(myApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no module in this graph contributes a value to this Hilt setting
      // and the library's default applies.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new ActivityRetainedCBuilder; it needs no runtime input, so build() can
      // be called on it right away.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call gives a new ServiceCBuilder bound to this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    private MyApplication injectMyApplication2(MyApplication instance) {
      // MyApplication receives TokenPrefs, the same memoised instance later passed to every
      // Retrofit API factory, so the application and the network layer share one TokenPrefs
      // object.
      MyApplication_MembersInjector.injectTokenPrefs(instance, provideTokenPrefsProvider.get());
      return instance;
    }

    /**
     * Resolves ids 0 to 26, one for each of the 27 provider fields, to their module factory calls.
     * It keeps only the component reference and looks up dependencies through the component's
     * DoubleCheck fields, so a dependency reached from several bindings, such as RoomDB, Gson or
     * TokenPrefs, is still built once.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("KotlinInternal")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.lorratia.sianteng.data.preference.TokenPrefs 
          // All three preference bindings are built from the application Context, so none of them
          // keeps an Activity.
          return (T) PreferenceModule_ProvideTokenPrefsFactory.provideTokenPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.lorratia.sianteng.data.preference.UserStore 
          return (T) PreferenceModule_ProvideUserStoreFactory.provideUserStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.lorratia.sianteng.data.preference.UserPrefs 
          return (T) PreferenceModule_ProvideUserPrefsFactory.provideUserPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.lorratia.sianteng.domain.repository.GpsRepository 
          // The first call cascades: GpsApi (id 4) needs the Context, Gson (5), the
          // OkHttpClient.Builder (6, which pulls in HttpLoggingInterceptor 7) and TokenPrefs (0).
          // Then RouteDao (8) opens RoomDB (9), and BusStopDao (10) reuses that RoomDB. Later
          // GpsRepository requests return the cached result without repeating any of this.
          return (T) RepositoryModule_ProvideGpsRepositoryFactory.provideGpsRepository(singletonCImpl.provideRetrofitGpsApiProvider.get(), singletonCImpl.provideRouteDaoProvider.get(), singletonCImpl.provideBusStopDaoProvider.get());

          case 4: // com.lorratia.sianteng.data.remote.api.GpsApi 
          // The Gps, Main and Ptis APIs take the same four inputs, so they share one Gson, one
          // OkHttpClient.Builder and one TokenPrefs; only the Socket API also takes UserPrefs.
          return (T) NetworkModule_ProvideRetrofitGpsApiFactory.provideRetrofitGpsApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          case 5: // com.google.gson.Gson 
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 6: // okhttp3.OkHttpClient.Builder 
          // The logging interceptor is itself memoised, so the one OkHttpClient.Builder is built
          // around a single interceptor instance.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get());

          case 7: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

          case 8: // com.lorratia.sianteng.data.db.dao.RouteDao 
          return (T) DatabaseModule_ProvideRouteDaoFactory.provideRouteDao(singletonCImpl.provideDatabaseProvider.get());

          case 9: // com.lorratia.sianteng.data.db.RoomDB 
          // The database factory takes the Application, not a plain Context, from
          // ApplicationContextModule.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 10: // com.lorratia.sianteng.data.db.dao.BusStopDao 
          return (T) DatabaseModule_ProvideBusStopDaoFactory.provideBusStopDao(singletonCImpl.provideDatabaseProvider.get());

          case 11: // com.lorratia.sianteng.domain.repository.AstraPayRepository 
          // AstraPayRepository pairs the shared MainApi with TicketCityDao, so its first use opens
          // the database if nothing else has yet.
          return (T) RepositoryModule_ProvideAstraPayRepositoryFactory.provideAstraPayRepository(singletonCImpl.provideRetrofitMainApiProvider.get(), singletonCImpl.provideTicketCityDaoProvider.get());

          case 12: // com.lorratia.sianteng.data.remote.api.MainApi 
          return (T) NetworkModule_ProvideRetrofitMainApiFactory.provideRetrofitMainApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          case 13: // com.lorratia.sianteng.data.db.dao.TicketCityDao 
          return (T) DatabaseModule_ProvideTicketCityDaoFactory.provideTicketCityDao(singletonCImpl.provideDatabaseProvider.get());

          case 14: // com.lorratia.sianteng.domain.repository.PtisRepository 
          // PtisRepository depends only on its API and touches no DAO, so creating it never opens
          // the database.
          return (T) RepositoryModule_ProvidePtisRepositoryFactory.providePtisRepository(singletonCImpl.provideRetrofitPtisApiProvider.get());

          case 15: // com.lorratia.sianteng.data.remote.api.PtisApi 
          return (T) NetworkModule_ProvideRetrofitPtisApiFactory.provideRetrofitPtisApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          case 16: // com.lorratia.sianteng.domain.repository.AddressPlaceRepository 
          // AddressPlaceRepository uses the same MainApi instance as the AstraPay, feedback, home,
          // main and login repositories.
          return (T) RepositoryModule_ProvideAddressPlaceRepositoryFactory.provideAddressPlaceRepository(singletonCImpl.provideRetrofitMainApiProvider.get(), singletonCImpl.provideAddressPlaceDaoProvider.get());

          case 17: // com.lorratia.sianteng.data.db.dao.AddressPlaceDao 
          return (T) DatabaseModule_ProvideAddressPlaceDaoFactory.provideAddressPlaceDao(singletonCImpl.provideDatabaseProvider.get());

          case 18: // com.lorratia.sianteng.domain.repository.FeedbackRepository 
          return (T) RepositoryModule_ProvideFeedbackRepositoryFactory.provideFeedbackRepository(singletonCImpl.provideRetrofitMainApiProvider.get());

          case 19: // com.lorratia.sianteng.domain.repository.HomeRepository 
          // HomeRepository takes three DAOs, all backed by the single RoomDB from id 9.
          return (T) RepositoryModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonCImpl.provideRetrofitMainApiProvider.get(), singletonCImpl.provideSocialMediaDaoProvider.get(), singletonCImpl.provideBannerImageDaoProvider.get(), singletonCImpl.provideRunningTextDaoProvider.get());

          case 20: // com.lorratia.sianteng.data.db.dao.SocialMediaDao 
          return (T) DatabaseModule_ProvideSocialMediaDaoFactory.provideSocialMediaDao(singletonCImpl.provideDatabaseProvider.get());

          case 21: // com.lorratia.sianteng.data.db.dao.BannerImageDao 
          return (T) DatabaseModule_ProvideBannerImageDaoFactory.provideBannerImageDao(singletonCImpl.provideDatabaseProvider.get());

          case 22: // com.lorratia.sianteng.data.db.dao.RunningTextDao 
          return (T) DatabaseModule_ProvideRunningTextDaoFactory.provideRunningTextDao(singletonCImpl.provideDatabaseProvider.get());

          case 23: // com.lorratia.sianteng.domain.repository.MainRepository 
          // MainRepository is the only repository combining two APIs; both are the same cached
          // instances other repositories receive.
          return (T) RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(singletonCImpl.provideRetrofitMainApiProvider.get(), singletonCImpl.provideRetrofitGpsApiProvider.get());

          case 24: // com.lorratia.sianteng.domain.repository.LoginRepository 
          return (T) RepositoryModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.provideRetrofitMainApiProvider.get());

          case 25: // com.lorratia.sianteng.domain.repository.SocketRepository 
          return (T) RepositoryModule_ProvideSocketRepositoryFactory.provideSocketRepository(singletonCImpl.provideRetrofitSocketApiProvider.get());

          case 26: // com.lorratia.sianteng.data.remote.api.SocketApi 
          // Unlike the other API factories, the socket API also receives UserPrefs alongside
          // TokenPrefs, both the app-wide instances.
          return (T) NetworkModule_ProvideRetrofitSocketApiFactory.provideRetrofitSocketApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideUserPrefsProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          // Reached only if a provider was built with an id outside 0 to 26; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no runtime input; build() simply creates a new retained component over this singleton,
  // with its own memoised lifecycle.
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
