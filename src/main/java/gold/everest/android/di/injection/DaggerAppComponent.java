/*
 * Builds every provider once in the constructor, wiring each one to providers assigned before it.
 * It then serves three things: the view model map behind ViewModelFactory, the dispatching
 * injector handed to the application, and the per-class injectors that fill screens. A screen's
 * injection goes from the class map to injectActivity or injectFragment, which set the shared
 * members and then the few extra ones chosen by instanceof. The network client and services, MMKV
 * and Goldfinger are held in DoubleCheck. The repository, the caches, Gson and the view models are
 * not cached by this component.
 */
package gold.everest.android.di.injection;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import co.infinum.goldfinger.Goldfinger;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import gold.everest.android.EverestGoldApplication;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.BaseActivity;
import gold.everest.android.base.BaseFragment;
import gold.everest.android.base.BaseViewModel;
import gold.everest.android.base.FragmentMemberSetter;
import gold.everest.android.base.RepositoryBinder;
import gold.everest.android.base.ViewModelBinder;
import gold.everest.android.cache.CacheStoreFactory;
import gold.everest.android.cache.CountryStore;
import gold.everest.android.cache.KeyValueStoreFactory;
import gold.everest.android.cache.LocalDataSource;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.data.networking.ApiService;
import gold.everest.android.data.networking.AssetApi;
import gold.everest.android.data.networking.CapitalPasswordApi;
import gold.everest.android.data.networking.DataMarker;
import gold.everest.android.data.networking.EventMarker;
import gold.everest.android.data.networking.FiatApi;
import gold.everest.android.data.networking.IntegralApi;
import gold.everest.android.data.networking.ResultMarker;
import gold.everest.android.data.networking.UploadApi;
import gold.everest.android.di.AppModule;
import gold.everest.android.di.ApplicationContextFactory;
import gold.everest.android.di.ContextServiceFactory;
import gold.everest.android.di.GsonFactory;
import gold.everest.android.di.MmkvFactory;
import gold.everest.android.di.ViewModelFactory;
import gold.everest.android.di.ViewModelMapFactory;
import gold.everest.android.di.activity.ApiServiceFactory;
import gold.everest.android.di.activity.ClientServiceFactory;
import gold.everest.android.di.activity.GsonApiServiceFactory;
import gold.everest.android.di.activity.GsonServiceFactory;
import gold.everest.android.di.activity.HttpServiceFactory;
import gold.everest.android.di.activity.MarketServiceFactory;
import gold.everest.android.di.activity.NetworkModule;
import gold.everest.android.di.activity.NetworkingServiceFactory;
import gold.everest.android.di.activity.OkHttpClientFactory;
import gold.everest.android.di.activity.OkHttpServiceFactory;
import gold.everest.android.di.activity.RetrofitFactory;
import gold.everest.android.di.activity.UserServiceFactory;
import gold.everest.android.injection.AppComponent;
import gold.everest.android.services.CustomNotificationExtenderService;
import gold.everest.android.storage.UserCache;
import gold.everest.android.ui.onboard.EnableBiometricActivity;
import gold.everest.android.ui.onboard.EnableBiometricActivityInjector;
import gold.everest.android.ui.onboard.LoginBiometricActivity;
import gold.everest.android.ui.onboard.LoginBiometricActivityInjector;
import gold.everest.android.ui.onboard.landing.SplashActivity;
import gold.everest.android.ui.onboard.landing.SplashActivityInjector;
import gold.everest.android.ui.setting.fragment.AccountSettingsFragment;
import gold.everest.android.ui.setting.fragment.AccountSettingsFragmentInjector;
import gold.everest.android.ui.setting.fragment.SecuritySettingFragment;
import gold.everest.android.ui.setting.fragment.SecuritySettingFragmentInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's component, written out as Dagger would generate it from AppModule, NetworkModule, the
 * @Inject constructors and the members injectors: the application is bound as itself, MMKV,
 * Goldfinger and the network client and services are single instances, everything else is made
 * per request. inject(app) gives the application the injector that AndroidInjection and
 * AndroidSupportInjection look up; it injects every screen, every InjectableFragment and the
 * notification service by its exact class.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Both modules are created once and passed to every factory that calls their provide methods.
   */
  private final AppModule appModule = new AppModule();
  private final NetworkModule networkModule = new NetworkModule();

  /**
   * Each field keeps the provider assigned in the constructor. Instances come from get() when
   * first needed, not when the component is built.
   */
  private final Provider<EverestGoldApplication> applicationProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<MMKV> mmkvProvider;
  private final Provider<Goldfinger> goldfingerProvider;
  private final Provider<CountryStore> countryStoreProvider;
  private final Provider<PublicInfoCache> publicInfoCacheProvider;
  private final Provider<LocalDataSource> localDataSourceProvider;
  private final Provider<UserCache> userCacheProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<EventMarker> eventMarkerProvider;
  private final Provider<DataMarker> dataMarkerProvider;
  private final Provider<FiatApi> fiatApiProvider;
  private final Provider<ResultMarker> resultMarkerProvider;
  private final Provider<AssetApi> assetApiProvider;
  private final Provider<IntegralApi> integralApiProvider;
  private final Provider<CapitalPasswordApi> capitalPasswordApiProvider;
  private final Provider<UploadApi> uploadApiProvider;
  private final Provider<ExchangeApi> exchangeApiProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Keyed on Object, so one injector serves activities, fragments and the notification service.
   */
  private final DispatchingAndroidInjector<Object> androidInjector;

  private DaggerAppComponent(EverestGoldApplication application) {
    // The assignments follow dependency order. Each create() call receives providers that must
    // already be assigned, because a field read before its assignment would pass null.
    applicationProvider = InstanceFactory.create(application);
    contextProvider = ApplicationContextFactory.create(appModule, applicationProvider);
    // Not wrapped in DoubleCheck: each get() goes to GsonFactory again, and the component keeps no
    // Gson of its own.
    gsonProvider = GsonFactory.create(appModule);
    // DoubleCheck makes the instance on the first get() and returns that same one to every later
    // caller, on any thread.
    mmkvProvider = DoubleCheck.provider(MmkvFactory.create(appModule));
    // One Goldfinger, built from the application context, goes to every screen that receives one.
    goldfingerProvider = DoubleCheck.provider(ContextServiceFactory.create(appModule, contextProvider));
    countryStoreProvider = KeyValueStoreFactory.create(mmkvProvider, gsonProvider);
    publicInfoCacheProvider = gold.everest.android.di.RepositoryFactory.create(appModule, countryStoreProvider, gsonProvider);
    // Unscoped, like the country store and public info cache above, so each consumer's get() goes
    // to the factory again.
    localDataSourceProvider = CacheStoreFactory.create(contextProvider, gsonProvider, mmkvProvider);
    // UserCache has no @Inject constructor or factory; it is provided here from its constructor.
    userCacheProvider = () -> new UserCache(gsonProvider.get(), mmkvProvider.get(), localDataSourceProvider.get());
    // This single client is shared by the Retrofit and by every service below except EventMarker,
    // so they share its interceptors and connection pool.
    okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, contextProvider, localDataSourceProvider));
    // Only ApiService uses this Retrofit instance; the other services build their own inside
    // NetworkModule.
    retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, gsonProvider, okHttpClientProvider));
    apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, retrofitProvider));
    // This factory receives no client, because NetworkModule gives EventMarker a fresh
    // OkHttpClient.
    eventMarkerProvider = DoubleCheck.provider(GsonServiceFactory.create(networkModule, gsonProvider));
    dataMarkerProvider = DoubleCheck.provider(GsonApiServiceFactory.create(networkModule, okHttpClientProvider, gsonProvider));
    fiatApiProvider = DoubleCheck.provider(OkHttpServiceFactory.create(networkModule, okHttpClientProvider));
    resultMarkerProvider = DoubleCheck.provider(HttpServiceFactory.create(networkModule, okHttpClientProvider));
    assetApiProvider = DoubleCheck.provider(ClientServiceFactory.create(networkModule, okHttpClientProvider));
    integralApiProvider = DoubleCheck.provider(MarketServiceFactory.create(networkModule, okHttpClientProvider));
    capitalPasswordApiProvider = DoubleCheck.provider(UserServiceFactory.create(networkModule, okHttpClientProvider));
    uploadApiProvider = DoubleCheck.provider(NetworkingServiceFactory.create(networkModule, okHttpClientProvider));
    // The repository behind every view model, built from all the services plus the caches and
    // Gson. It is unscoped, so each get() goes to the factory again, while the services it
    // receives are the shared single instances.
    exchangeApiProvider = gold.everest.android.api.RepositoryFactory.create(apiServiceProvider, eventMarkerProvider,
        dataMarkerProvider, fiatApiProvider, resultMarkerProvider, assetApiProvider, integralApiProvider,
        capitalPasswordApiProvider, userCacheProvider, localDataSourceProvider, uploadApiProvider,
        publicInfoCacheProvider, gsonProvider);
    // Passed as a method reference, so viewModels() runs when ViewModelMapFactory calls it. By
    // then exchangeApiProvider and gsonProvider are already assigned.
    viewModelFactoryProvider = ViewModelMapFactory.create(this::viewModels);
    // Only the class-keyed map is filled; the string-keyed map is empty.
    // DispatchingAndroidInjector looks up an instance's exact runtime class, and its inject throws
    // IllegalArgumentException for a class missing from the map.
    androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * This is the only way to get a component, because the constructor is private and needs the
   * application that the builder collects.
   */
  public static AppComponent.ComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public void inject(EverestGoldApplication application) {
    // The field is set directly. Until this runs, the application holds no injector for
    // AndroidInjection to use, so it has to be called before the first screen is injected.
    application.androidInjector = androidInjector;
  }

  /** Every view model a screen asks the ViewModelFactory for, each made with its repository. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
    // Keyed by view model class. The raw Provider casts let the factories, each typed to its own
    // view model, go into a map of Provider<ViewModel>.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(gold.everest.android.ui.onboard.landing.SplashViewModel.class, (Provider) gold.everest.android.ui.onboard.landing.SplashViewModelFactory.create(exchangeApiProvider));
    map.put(gold.everest.android.ui.home.HomeViewModel.class, (Provider) gold.everest.android.ui.home.HomeViewModelFactory.create(exchangeApiProvider));
    map.put(gold.everest.android.ui.onboard.OnBoardViewModel.class, (Provider) gold.everest.android.ui.onboard.OnBoardViewModelFactory.create(exchangeApiProvider));
    map.put(gold.everest.android.ui.setting.SettingViewModel.class, (Provider) gold.everest.android.ui.setting.SettingViewModelFactory.create(exchangeApiProvider));
    map.put(gold.everest.android.ui.setting.ChangePasswordViewModel.class, (Provider) gold.everest.android.ui.setting.ChangePasswordViewModelFactory.create(exchangeApiProvider));
    map.put(gold.everest.android.ui.summary.SummaryViewModel.class, (Provider) gold.everest.android.ui.summary.SummaryViewModelFactory.create(exchangeApiProvider));
    map.put(gold.everest.android.ui.rewards.RewardsViewModel.class, (Provider) gold.everest.android.ui.rewards.RewardsViewModelFactory.create(exchangeApiProvider));
    // Unlike the other factory-made view models, KycViewModel also receives Gson.
    map.put(gold.everest.android.ui.kyc.KycViewModel.class, (Provider) gold.everest.android.ui.kyc.KycViewModelFactory.create(gsonProvider, exchangeApiProvider));
    map.put(gold.everest.android.ui.opentrade.buylimit.TradeViewModel.class, (Provider) gold.everest.android.ui.opentrade.buylimit.OpenTradeViewModelFactory.create(exchangeApiProvider));
    map.put(gold.everest.android.ui.sample.activity.DefaultSampleActivity.class, (Provider) gold.everest.android.ui.sample.activity.DefaultSampleActivityFactory.create(exchangeApiProvider));
    // View models without a factory are built with their no-argument constructor and then given
    // the repository. Each get() makes a new view model and asks exchangeApiProvider again.
    map.put(gold.everest.android.ui.funds.FundWithdrawViewModel.class, () -> withRepository(new gold.everest.android.ui.funds.FundWithdrawViewModel()));
    map.put(gold.everest.android.ui.funds.FundMainViewModel.class, () -> withRepository(new gold.everest.android.ui.funds.FundMainViewModel()));
    map.put(gold.everest.android.ui.funds.FundMainViewModel2.class, () -> withRepository(new gold.everest.android.ui.funds.FundMainViewModel2()));
    map.put(gold.everest.android.ui.funds.FundBaseViewModel.class, () -> withRepository(new gold.everest.android.ui.funds.FundBaseViewModel()));
    map.put(gold.everest.android.ui.funds.AddBankAccountViewModel.class, () -> withRepository(new gold.everest.android.ui.funds.AddBankAccountViewModel()));
    map.put(gold.everest.android.factory.app.TradingViewModel.class, () -> withRepository(new gold.everest.android.factory.app.TradingViewModel()));
    map.put(gold.everest.android.factory.auth.LeaderboardFragmentViewModel.class, () -> withRepository(new gold.everest.android.factory.auth.LeaderboardFragmentViewModel()));
    map.put(gold.everest.android.factory.analytics.NotificationViewModel.class, () -> withRepository(new gold.everest.android.factory.analytics.NotificationViewModel()));
    map.put(gold.everest.android.factory.storage.NewsFeedViewModel.class, () -> withRepository(new gold.everest.android.factory.storage.NewsFeedViewModel()));
    map.put(gold.everest.android.factory.network.LeaderboardViewModel.class, () -> withRepository(new gold.everest.android.factory.network.LeaderboardViewModel()));
    map.put(gold.everest.android.ui.common.item_detail.ItemDetailViewModel.class, () -> withRepository(new gold.everest.android.ui.common.item_detail.ItemDetailViewModel()));
    map.put(gold.everest.android.ui.assetlist.AssetListViewModel.class, () -> withRepository(new gold.everest.android.ui.assetlist.AssetListViewModel()));
    return map;
  }

  /**
   * The repository is set only after the constructor has returned, so these view models cannot use
   * it in their constructors or field initializers.
   */
  private <T extends BaseViewModel> T withRepository(T viewModel) {
    RepositoryBinder.setRepository(viewModel, exchangeApiProvider.get());
    return viewModel;
  }

  /**
   * Lookups go by exact class, so a subclass of a listed screen, or a screen that is not listed,
   * is not found.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    // LinkedHashMap keeps the insertion order, but lookups go by key, so the order of the entries
    // has no effect.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // Nested lambdas: the provider returns a factory, the factory ignores the instance it is
    // given, and the injector it returns calls injectActivity. The same holds for injectFragment
    // on the next line.
    Provider<AndroidInjector.Factory<?>> activityInjector = () -> instance -> this::injectActivity;
    Provider<AndroidInjector.Factory<?>> fragmentInjector = () -> instance -> this::injectFragment;
    // Every activity listed must extend BaseActivity, because injectActivity casts to it.
    map.put(gold.everest.android.ui.assetlist.AssetInformationActivity.class, activityInjector);
    map.put(gold.everest.android.ui.assetlist.ImageViewerActivity.class, activityInjector);
    map.put(gold.everest.android.ui.common.UnsuccessfulActivity.class, activityInjector);
    map.put(gold.everest.android.ui.common.item_detail.ItemDetailActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.AddBankAccountActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.AddBankAccountConfirmActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.DepositDirectBankActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.DepositDirectBankConfirmActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.DepositHistoryListActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.EditBankAccountActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.WithDrawDirectBankActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.WithDrawDirectBankConfirmActivity.class, activityInjector);
    map.put(gold.everest.android.ui.funds.WithdrawalHistoryListActivity.class, activityInjector);
    map.put(gold.everest.android.ui.home.HomeActivity.class, activityInjector);
    map.put(gold.everest.android.ui.kyc.DueDiligenceActivity.class, activityInjector);
    map.put(gold.everest.android.ui.kyc.KYCMainActivity.class, activityInjector);
    map.put(gold.everest.android.ui.kyc.SubmitOfficialIDSuccessActivity.class, activityInjector);
    // Besides the shared members, this activity receives a UserCache in injectActivity.
    map.put(gold.everest.android.ui.onboard.EnableBiometricActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.GoogleVerificationActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.InputPhoneActivity.class, activityInjector);
    // Besides the shared members, this activity receives the Goldfinger instance in
    // injectActivity.
    map.put(gold.everest.android.ui.onboard.LoginBiometricActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.OTPEmailVerificationActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.OTPVerificationActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.OnBoardActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.RewardOnBoardActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.RewardRegisteredActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.forgotpassword.ForgotPasswordActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.forgotpassword.NewPasswordActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.forgotpassword.VerificationActivity.class, activityInjector);
    map.put(gold.everest.android.ui.onboard.intro_onboard.IntroOnBoardActivity.class, activityInjector);
    // Besides the shared members, this activity receives the Goldfinger instance in
    // injectActivity.
    map.put(gold.everest.android.ui.onboard.landing.SplashActivity.class, activityInjector);
    map.put(gold.everest.android.ui.opentrade.OpenTradeSuccessActivity.class, activityInjector);
    map.put(gold.everest.android.ui.opentrade.OpenTradeTabActivity.class, activityInjector);
    map.put(gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI.class, activityInjector);
    map.put(gold.everest.android.ui.realtrade.UpComingRealTradeActivity.class, activityInjector);
    map.put(gold.everest.android.ui.rewards.ActivityConfirmRedemption.class, activityInjector);
    map.put(gold.everest.android.ui.rewards.ActivityRedeemSuccess.class, activityInjector);
    map.put(gold.everest.android.ui.rewards.ActivityRunningIEOEvent.class, activityInjector);
    map.put(gold.everest.android.ui.rewards.ConfirmSubscriptionActivity.class, activityInjector);
    map.put(gold.everest.android.ui.rewards.PointRewardHistoryActivity.class, activityInjector);
    map.put(gold.everest.android.ui.rewards.RewardsHistoryListByTypeActivity.class, activityInjector);
    map.put(gold.everest.android.ui.sample.activity.EGTTransferHistoryActivity.class, activityInjector);
    map.put(gold.everest.android.ui.sample.activity.EGTTransferOTCActivity.class, activityInjector);
    map.put(gold.everest.android.ui.sample.activity.SampleActivity.class, activityInjector);
    map.put(gold.everest.android.ui.setting.BindGGAuthActivity.class, activityInjector);
    map.put(gold.everest.android.ui.setting.GesturesPasswordActivity.class, activityInjector);
    map.put(gold.everest.android.ui.setting.ResetPasswordActivity.class, activityInjector);
    map.put(gold.everest.android.ui.setting.SetOrResetFiatPasswordActivity.class, activityInjector);
    map.put(gold.everest.android.ui.setting.SettingsActivity.class, activityInjector);
    map.put(gold.everest.android.ui.setting.WebviewActivity.class, activityInjector);
    map.put(gold.everest.android.ui.summary.CancelRemainingOrderActivity.class, activityInjector);
    map.put(gold.everest.android.ui.summary.SummaryActivity.class, activityInjector);
    map.put(gold.everest.android.ui.summary.SummarySimpleUIActivity.class, activityInjector);
    // Every fragment listed must extend BaseFragment, because injectFragment casts to it.
    // Fragments reach this map through the same injector that injectActivity gives their activity.
    map.put(gold.everest.android.factory.analytics.NotificationFragment.class, fragmentInjector);
    map.put(gold.everest.android.factory.app.GoldDetailFragment.class, fragmentInjector);
    map.put(gold.everest.android.factory.app.GoldHomeFragment.class, fragmentInjector);
    map.put(gold.everest.android.factory.app.GoldHomeFragment2.class, fragmentInjector);
    map.put(gold.everest.android.ui.home2.HomeScreenA.class, fragmentInjector);
    map.put(gold.everest.android.factory.auth.LeaderboardFragment.class, fragmentInjector);
    map.put(gold.everest.android.factory.auth.LowestProfitListFragment.class, fragmentInjector);
    map.put(gold.everest.android.factory.auth.TopProfitListFragment.class, fragmentInjector);
    map.put(gold.everest.android.factory.network.LuckyWheelFragment.class, fragmentInjector);
    map.put(gold.everest.android.factory.storage.NewsFeedFragment.class, fragmentInjector);
    map.put(gold.everest.android.invite.InviteFriendFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.assetlist.AssetListFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.assetlist.event.AssetListEventFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.assetlist.event.VendorFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.dashboard.DashboardScreen.class, fragmentInjector);
    map.put(gold.everest.android.ui.funds.CollectGoldFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.funds.DepositFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.funds.EGTTransferFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.funds.FundMainFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.funds.WithdrawalFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.home.MenuFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.home2.TransferOtcFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.DueDiligenceFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.DueDiligenceQuestionFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.KycSubmittedSuccessFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.UploadInfoFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.address.KycIncomeFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.address.OfficialIdFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.address.ProofAddressFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.kyc.address.SelfieUploadFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.BuyMarketFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.BuyLimitFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.MarketHistoryFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.OpenTradeChartFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.OpenTradeFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.OpenTradePriceFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.OpenTradeSimpleFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.OpenTradeSimpleUiFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.OpenTradeTabFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.OrderBookFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.SellLimitFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.SellMarketFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.TradeLimitFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.opentrade.buylimit.TradeLimitFragment2.class, fragmentInjector);
    map.put(gold.everest.android.ui.rewards.ClaimRewardFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.rewards.IeoHistoryFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.rewards.IeoSubscribedFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.rewards.InitialDetailFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.rewards.RewardHistoryFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.rewards.RewardsFragment.class, fragmentInjector);
    // Besides the view model factory, this fragment receives the Goldfinger instance in
    // injectFragment.
    map.put(gold.everest.android.ui.setting.fragment.AccountSettingsFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.BindGoogleFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.BindPhoneFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.ChangeEmailFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.ChangeNicknameFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.ChangePhoneFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.EditPersonalInfoFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.GeneralSettingFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.MainSettingFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.RealNameCertificationFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.RealNameUploadFragment.class, fragmentInjector);
    // Besides the view model factory, this fragment receives the Goldfinger instance in
    // injectFragment.
    map.put(gold.everest.android.ui.setting.fragment.SecuritySettingFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.TermsPoliciesFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.setting.fragment.VerifyRealNameSuccessFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.summary.SummaryFragment.class, fragmentInjector);
    map.put(gold.everest.android.ui.summary.SummaryFragment2.class, fragmentInjector);
    // The service has no injected members; its entry lets AndroidInjection.inject(service) pass.
    map.put(CustomNotificationExtenderService.class, () -> instance -> service -> { });
    return map;
  }

  /**
   * Sets the two members every activity gets, then at most one extra member chosen by the
   * activity's class.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void injectActivity(Object instance) {
    BaseActivity activity = (BaseActivity) instance;
    // The one dispatching injector is typed over Object. The double cast through the raw type lets
    // it serve as the activity's fragment injector, so fragments look themselves up in the same
    // class map.
    FragmentMemberSetter.setFragmentInjector(activity, (DispatchingAndroidInjector<Fragment>) (DispatchingAndroidInjector) androidInjector);
    // The factory is fetched anew for each injection, because the component does not cache it.
    FragmentMemberSetter.setViewModelFactory(activity, viewModelFactoryProvider.get());
    // The checks run in order and stop at the first match, so at most one of these three members
    // is set on any activity.
    if (instance instanceof SplashActivity) {
      SplashActivityInjector.injectBiometricHelper((SplashActivity) instance, goldfingerProvider.get());
    } else if (instance instanceof LoginBiometricActivity) {
      LoginBiometricActivityInjector.injectGoldFinger((LoginBiometricActivity) instance, goldfingerProvider.get());
    } else if (instance instanceof EnableBiometricActivity) {
      // userCacheProvider builds a new UserCache on each get(), so this activity gets its own
      // instance over the single MMKV.
      EnableBiometricActivityInjector.injectPreferencesHelper((EnableBiometricActivity) instance, userCacheProvider.get());
    }
  }

  @SuppressWarnings("rawtypes")
  private void injectFragment(Object instance) {
    // Fragments get only the view model factory, plus Goldfinger for the two classes checked
    // below. The cast requires every fragment here to be a BaseFragment.
    ViewModelBinder.setViewModelFactory((BaseFragment) instance, viewModelFactoryProvider.get());
    if (instance instanceof SecuritySettingFragment) {
      SecuritySettingFragmentInjector.injectFingerprintHelper((SecuritySettingFragment) instance, goldfingerProvider.get());
    } else if (instance instanceof AccountSettingsFragment) {
      AccountSettingsFragmentInjector.injectBiometricAuth((AccountSettingsFragment) instance, goldfingerProvider.get());
    }
  }

  /**
   * Collects the application before the component exists, since every provider depends on it.
   */
  private static final class Builder implements AppComponent.ComponentBuilder {
    private EverestGoldApplication application;

    @Override
    public Builder application(EverestGoldApplication application) {
      // A null application fails here with NullPointerException instead of failing later inside a
      // provider.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called.
      Preconditions.checkBuilderRequirement(application, EverestGoldApplication.class);
      // Every provider is wired here at once, but instances are made only on their first get().
      return new DaggerAppComponent(application);
    }
  }
}
