/*
 * Builds the objects that view models need, scoped to one ViewModelComponent instance, and exposes
 * the view models by class name. The constructor stores one SwitchingProvider per binding, each
 * tagged with an integer id. Shared dependencies are wrapped in DoubleCheck, so each is built at
 * most once per component. View model providers stay unwrapped and build a new instance on every
 * get(). All construction happens lazily in SwitchingProvider.get, which switches on the id and
 * takes its inputs from this component's cached providers or from AppComponent's app-wide
 * providers. getHiltViewModelMap returns the 45 view model providers keyed by fully qualified
 * class name.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import api.DaDataApi;
import api.StorageApi;
import auth.api.AuthApi;
import auth.data.AuthRepository;
import auth.data.AuthRepositoryImpl;
import auth.data.DataStoreTokenSource;
import dagger.internal.MapBuilder;
import java.util.Map;
import androidx.lifecycle.ViewModel;
import app.config.QugoEnvironmentConfig;
import app.contract.ContractTemplateUseCase;
import app.contract.ErrorMapper;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.data.AdRepo;
import app.data.AdRepoImpl;
import app.data.AppSettingsRepo;
import app.data.AppSettingsRepoImpl;
import app.data.CardSource;
import app.data.DaDataRepositoryImpl;
import app.data.DaDataSuggestionsApi;
import app.data.FilesRepositoryImpl;
import app.data.FlagStore;
import app.data.LaunchOptionsRepository;
import app.data.LaunchOptionsRepositoryImpl;
import app.data.MediaUploader;
import app.data.StatsRepository;
import app.data.StatsRepositoryImpl;
import app.edo.documents.DocumentApi;
import edo.download.EdoDownloadInfoUseCase;
import net.mrbin99.laravelechoandroid.Echo;
import net.mrbin99.laravelechoandroid.EchoOptions;
import edo.data.EdoRepository;
import edo.data.EdoRepositoryImpl;
import platform.gms.AppReviewServiceImpl;
import platform.gms.AppUpdateServiceImpl;
import platform.gms.InstallReferrerServiceImpl;
import gms.MessageSinkImpl;
import feature.home.repository.HomeRepository;
import feature.home.repository.HomeRepositoryImpl;
import feature.home.data.CurrentUserApi;
import feature.home.data.HomeApi;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import javax.inject.Provider;
import job.data.JobApi;
import job.data.JobRepositoryImpl;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import network.TokenReadBlock;
import auth.di.AuthNetworkFactory;
import auth.di.InterceptorFactory;
import notificationapi.NotificationsApi;
import notificationmodels.NotificationJsonConfig;
import notifications.NotificationRepository;
import notifications.NotificationRepositoryImpl;
import app.pin.data.InternalPinRepository;
import app.pin.data.InternalPinRepositoryImpl;
import app.pin.data.PinRepositoryImpl;
import profile.api.PaymentsApi;
import profile.api.ProfileApi;
import profile.data.PaymentsRepository;
import profile.data.PaymentsRepositoryImpl;
import profile.data.ProfileRepository;
import profile.data.ProfileRepositoryImpl;
import referrer.MessageSink;
import referrer.UpdateCallback;
import referrer.UpdateChecker;
import referrer.UpdateSource;
import retrofit2.Retrofit;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import startup.StartupUseCase;
import auth.tokens.TokenDataStore;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import ru.dravitia.mobile.core_ui.viewmodel.QugoActivityViewModel;
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel;
import ru.dravitia.mobile.feature_auth.ui.vm.RegContextViewModel;
import ru.dravitia.mobile.feature_auth.ui.vm.WelcomeViewModel;
import ru.dravitia.mobile.feature_edo.ui.document.DocumentViewModel;
import ru.dravitia.mobile.feature_edo.ui.list.DocumentListViewModel;
import ru.dravitia.mobile.feature_edo.ui.list.DocumentSignTabViewModel;
import ru.dravitia.mobile.feature_edo.ui.sign.DocumentSignViewModel;
import ru.dravitia.mobile.feature_home.ui.vm.FinancesViewModel;
import ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel;
import ru.dravitia.mobile.feature_home.ui.vm.InviteListViewModel;
import ru.dravitia.mobile.feature_home.ui.vm.JobListViewModel;
import ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel;
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel;
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferCreateViewModel;
import ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel;
import ru.dravitia.mobile.feature_job.ui.vm.JobViewModel;
import ru.dravitia.mobile.feature_modal.ui.feedback.FeedbackViewModel;
import ru.dravitia.mobile.feature_notification.ui.viewmodel.NotificationListViewModel;
import ru.dravitia.mobile.feature_pin.ui.vm.BiometricProposeViewModel;
import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel;
import ru.dravitia.mobile.feature_pin.ui.vm.PinProposeViewModel;
import ru.dravitia.mobile.feature_profile.ui.cards.PaymentsCardsViewModel;
import ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileOtpViewModel;
import ru.dravitia.mobile.feature_profile.ui.edit.ProfileEditViewModel;
import ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel;
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel;
import ru.dravitia.mobile.feature_profile.ui.phone.success.PhoneSuccessViewModel;
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel;
import ru.dravitia.mobile.feature_profile.ui.requisites.view.RequisitesViewViewModel;
import ru.dravitia.mobile.feature_profile.ui.withdraw.PaymentsWithdrawViewModel;
import ru.dravitia.mobile.feature_profile.ui.workman.WorkmanViewModel;
import ru.dravitia.mobile.feature_startup.ui.StartupViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.InvitesViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.NpdCreateViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.NpdPermissionViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel;
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadRequiredViewModel;

/**
 * Every field is final and set only in the constructor. Fields typed Provider hold
 * DoubleCheck-wrapped objects that live as long as this component. Fields typed SwitchingProvider
 * are view model factories that build a new object each time.
 */
public final class ViewModelComponent extends ComponentBase {
    /**
     * The handle received at construction. Every case that passes a SavedStateHandle to a view
     * model passes this same object; nothing here creates or replaces it.
     */
    public final SavedStateHandle savedStateHandle;

    public final Provider<OkHttpClient> okHttpClient;

    public final Provider<AuthApi> authApi;

    public final Provider<AuthRepository> authRepository;

    public final Provider<LaunchOptionsRepository> launchOptionsRepository;

    public final Provider<ErrorMapper> errorMapper;

    public final Provider<MessageSink> messageSink;

    /**
     * Typed SwitchingProvider rather than Provider because nothing wraps it. Each get() runs case
     * 0 again, but the repositories and helpers it passes in come from the cached fields, so
     * repeated AuthViewModels share them.
     */
    public final SwitchingProvider<AuthViewModel> authViewModel;

    /**
     * Declared as FlagStore but filled by PinRepositoryImpl in case 8. BiometricProposeViewModel,
     * PinEnterViewModel, the profile ProfileViewModel and StartupUseCase all receive this one
     * cached instance.
     */
    public final Provider<FlagStore> flagStore;

    public final SwitchingProvider<BiometricProposeViewModel> biometricProposeViewModel;

    public final Provider<ProfileApi> profileApi;

    public final Provider<StorageApi> storageApi;

    public final Provider<MediaUploader> mediaUploader;

    public final Provider<ProfileRepository> profileRepository;

    public final SwitchingProvider<DeleteProfileOtpViewModel> deleteProfileOtpViewModel;

    public final Provider<DocumentApi> documentApi;

    public final Provider<EdoRepository> edoRepository;

    public final SwitchingProvider<DocumentListViewModel> documentListViewModel;

    public final SwitchingProvider<DocumentSignTabViewModel> documentSignTabViewModel;

    public final SwitchingProvider<DocumentSignViewModel> documentSignViewModel;

    /**
     * Filled by DataStoreTokenSource over the app-wide TokenDataStore in case 21.
     * EdoDownloadInfoUseCase, ContractTemplateUseCase and StartupUseCase share the same instance
     * within this component.
     */
    public final Provider<CardSource> cardSource;

    public final Provider<EdoDownloadInfoUseCase> edoDownloadInfoUseCase;

    public final SwitchingProvider<DocumentViewModel> documentViewModel;

    public final Provider<DaDataApi> daDataApi;

    /**
     * Read by six view models (cases 22, 46, 56, 68, 70 and 76). All of them get the one
     * DaDataRepositoryImpl cached here, which wraps the DaDataApi from the field above.
     */
    public final Provider<DaDataSuggestionsApi> daDataSuggestionsApi;

    public final SwitchingProvider<DocumentsViewModel> documentsViewModel;

    /**
     * Shared by FeedbackViewModel, JobSignTabViewModel, JobViewModel and StartupViewModel.
     * StatsRepositoryImpl is built once per component from the app-wide crypto provider.
     */
    public final Provider<StatsRepository> statsRepository;

    public final Provider<UpdateChecker> updateChecker;

    public final SwitchingProvider<FeedbackViewModel> feedbackViewModel;

    public final Provider<HomeApi> homeApi;

    public final Provider<CurrentUserApi> currentUserApi;

    public final Provider<HomeRepository> homeRepository;

    public final SwitchingProvider<FinancesViewModel> financesViewModel;

    public final Provider<AdRepo> adRepo;

    public final SwitchingProvider<HomeViewModel> homeViewModel;

    public final SwitchingProvider<InviteListViewModel> inviteListViewModel;

    public final Provider<ContractTemplateUseCase> contractTemplateUseCase;

    public final SwitchingProvider<InvitesViewModel> invitesViewModel;

    public final SwitchingProvider<JobListViewModel> jobListViewModel;

    /**
     * The REST interface app.jobs.JobApi, which is a different type from the imported
     * job.data.JobApi held in jobApi below. Only case 39 reads this field.
     */
    public final Provider<app.jobs.JobApi> jobsApi;

    /**
     * Holds the socket client. Its Authorization header is fixed when case 41 first runs, and the
     * DoubleCheck wrapper means that token read happens at most once per component.
     */
    public final Provider<Echo> echo;

    /**
     * Read by JobOfferChatViewModel, JobOfferCreateViewModel, JobSearchViewModel and JobViewModel.
     * The first of them requested in a component builds both jobsApi and echo.
     */
    public final Provider<JobApi> jobApi;

    public final SwitchingProvider<JobOfferChatViewModel> jobOfferChatViewModel;

    public final SwitchingProvider<JobOfferCreateViewModel> jobOfferCreateViewModel;

    public final SwitchingProvider<JobSearchViewModel> jobSearchViewModel;

    public final SwitchingProvider<JobSignTabViewModel> jobSignTabViewModel;

    public final SwitchingProvider<JobViewModel> jobViewModel;

    public final SwitchingProvider<JuristicViewModel> juristicViewModel;

    /**
     * A Json instance local to this component, distinct from singletonComponent.jsonProvider. Only
     * the notifications chain uses it.
     */
    public final Provider<Json> json;

    public final Provider<NotificationsApi> notificationsApi;

    public final Provider<NotificationRepository> notificationRepository;

    public final SwitchingProvider<NotificationListViewModel> notificationListViewModel;

    public final SwitchingProvider<NpdCreateViewModel> npdCreateViewModel;

    public final SwitchingProvider<NpdPermissionViewModel> npdPermissionViewModel;

    public final Provider<PaymentsApi> paymentsApi;

    public final Provider<PaymentsRepository> paymentsRepository;

    public final SwitchingProvider<PaymentsCardsViewModel> paymentsCardsViewModel;

    public final SwitchingProvider<PaymentsViewModel> paymentsViewModel;

    public final SwitchingProvider<PaymentsWithdrawViewModel> paymentsWithdrawViewModel;

    public final SwitchingProvider<PhoneSuccessViewModel> phoneSuccessViewModel;

    public final SwitchingProvider<PhoneViewModel> phoneViewModel;

    /**
     * Built from the same app-wide configProvider as flagStore but held as a separate object.
     * PinEnterViewModel and PinProposeViewModel share it.
     */
    public final Provider<InternalPinRepository> internalPinRepository;

    public final SwitchingProvider<PinEnterViewModel> pinEnterViewModel;

    public final SwitchingProvider<PinProposeViewModel> pinProposeViewModel;

    public final SwitchingProvider<ProfileEditViewModel> profileEditViewModel;

    public final SwitchingProvider<ProfileViewModel> profileViewModel;

    /**
     * Needs the fully qualified type because the imported simple name ProfileViewModel refers to
     * the profile feature's class. The two are told apart only by package.
     */
    public final SwitchingProvider<ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel> stepperProfileViewModel;

    public final SwitchingProvider<QugoActivityViewModel> qugoActivityViewModel;

    public final SwitchingProvider<RegContextViewModel> regContextViewModel;

    public final SwitchingProvider<RegistryFormViewModel> registryFormViewModel;

    public final SwitchingProvider<RegistryStartViewModel> registryStartViewModel;

    public final SwitchingProvider<RequisitesEditViewModel> requisitesEditViewModel;

    public final SwitchingProvider<RequisitesViewViewModel> requisitesViewViewModel;

    /**
     * Read only by StartupUseCase (case 73). Filled by InstallReferrerServiceImpl.
     */
    public final Provider<UpdateSource> updateSource;

    public final Provider<StartupUseCase> startupUseCase;

    /**
     * Read only by StartupViewModel (case 72). Its update manager is attached inside case 75
     * before the object is returned.
     */
    public final Provider<UpdateCallback> updateCallback;

    public final SwitchingProvider<StartupViewModel> startupViewModel;

    public final SwitchingProvider<TaxTypeViewModel> taxTypeViewModel;

    public final SwitchingProvider<UploadOptionalViewModel> uploadOptionalViewModel;

    public final SwitchingProvider<UploadRequiredViewModel> uploadRequiredViewModel;

    /**
     * Read only by WelcomeViewModel (case 79).
     */
    public final Provider<AppSettingsRepo> appSettingsRepo;

    public final SwitchingProvider<WelcomeViewModel> welcomeViewModel;

    public final SwitchingProvider<WorkmanViewModel> workmanViewModel;

    /**
     * Only stores providers: no SwitchingProvider.get runs here, so creating the component does no
     * network, disk or blocking work. Each provider receives this partly built component, so no
     * get() may be called until the constructor returns, or it could read a field that is still
     * null. For that reason the order of the assignments below does not set build order. Build
     * order is set later by which get() calls happen first.
     */
    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent,
        SavedStateHandle savedStateHandleParam) {
        this.savedStateHandle = savedStateHandleParam;
        // This OkHttpClient belongs to this component and is built from three app-wide interceptors
        // (case 3). Only AuthApi (case 2) uses it. The other REST APIs take the app-wide
        // okHttpClientProvider or plainOkHttpClientProvider instead.
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent, this, 3));
        // Each id from 0 to 81 is given to exactly one provider here. The ids only need to match a
        // case in get(), not the assignment sequence; for example, AuthRepository (1) is assigned
        // after AuthApi (2).
        this.authApi = DoubleCheck.provider(new SwitchingProvider<AuthApi>(appComponent, this, 2));
        this.authRepository = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(appComponent, this, 1));
        this.launchOptionsRepository = DoubleCheck.provider(new SwitchingProvider<LaunchOptionsRepository>(appComponent, this, 4));
        this.errorMapper = DoubleCheck.provider(new SwitchingProvider<ErrorMapper>(appComponent, this, 5));
        this.messageSink = DoubleCheck.provider(new SwitchingProvider<MessageSink>(appComponent, this, 6));
        // View model providers are the only ones left without DoubleCheck. Wrapping one would make
        // every request for that view model from this component return the same object.
        this.authViewModel = new SwitchingProvider<AuthViewModel>(appComponent, this, 0);
        this.flagStore = DoubleCheck.provider(new SwitchingProvider<FlagStore>(appComponent, this, 8));
        this.biometricProposeViewModel = new SwitchingProvider<BiometricProposeViewModel>(appComponent, this, 7);
        this.profileApi = DoubleCheck.provider(new SwitchingProvider<ProfileApi>(appComponent, this, 11));
        this.storageApi = DoubleCheck.provider(new SwitchingProvider<StorageApi>(appComponent, this, 13));
        this.mediaUploader = DoubleCheck.provider(new SwitchingProvider<MediaUploader>(appComponent, this, 12));
        // ProfileRepository (10) needs ProfileApi (11) and MediaUploader (12), and MediaUploader
        // needs StorageApi (13). The first get() on profileRepository therefore builds all four in
        // that order.
        this.profileRepository = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(appComponent, this, 10));
        this.deleteProfileOtpViewModel = new SwitchingProvider<DeleteProfileOtpViewModel>(appComponent, this, 9);
        this.documentApi = DoubleCheck.provider(new SwitchingProvider<DocumentApi>(appComponent, this, 16));
        this.edoRepository = DoubleCheck.provider(new SwitchingProvider<EdoRepository>(appComponent, this, 15));
        this.documentListViewModel = new SwitchingProvider<DocumentListViewModel>(appComponent, this, 14);
        this.documentSignTabViewModel = new SwitchingProvider<DocumentSignTabViewModel>(appComponent, this, 17);
        this.documentSignViewModel = new SwitchingProvider<DocumentSignViewModel>(appComponent, this, 18);
        this.cardSource = DoubleCheck.provider(new SwitchingProvider<CardSource>(appComponent, this, 21));
        this.edoDownloadInfoUseCase = DoubleCheck.provider(new SwitchingProvider<EdoDownloadInfoUseCase>(appComponent, this, 20));
        this.documentViewModel = new SwitchingProvider<DocumentViewModel>(appComponent, this, 19);
        this.daDataApi = DoubleCheck.provider(new SwitchingProvider<DaDataApi>(appComponent, this, 24));
        this.daDataSuggestionsApi = DoubleCheck.provider(new SwitchingProvider<DaDataSuggestionsApi>(appComponent, this, 23));
        this.documentsViewModel = new SwitchingProvider<DocumentsViewModel>(appComponent, this, 22);
        this.statsRepository = DoubleCheck.provider(new SwitchingProvider<StatsRepository>(appComponent, this, 26));
        this.updateChecker = DoubleCheck.provider(new SwitchingProvider<UpdateChecker>(appComponent, this, 27));
        this.feedbackViewModel = new SwitchingProvider<FeedbackViewModel>(appComponent, this, 25);
        this.homeApi = DoubleCheck.provider(new SwitchingProvider<HomeApi>(appComponent, this, 30));
        this.currentUserApi = DoubleCheck.provider(new SwitchingProvider<CurrentUserApi>(appComponent, this, 31));
        this.homeRepository = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(appComponent, this, 29));
        this.financesViewModel = new SwitchingProvider<FinancesViewModel>(appComponent, this, 28);
        this.adRepo = DoubleCheck.provider(new SwitchingProvider<AdRepo>(appComponent, this, 33));
        this.homeViewModel = new SwitchingProvider<HomeViewModel>(appComponent, this, 32);
        this.inviteListViewModel = new SwitchingProvider<InviteListViewModel>(appComponent, this, 34);
        this.contractTemplateUseCase = DoubleCheck.provider(new SwitchingProvider<ContractTemplateUseCase>(appComponent, this, 36));
        this.invitesViewModel = new SwitchingProvider<InvitesViewModel>(appComponent, this, 35);
        this.jobListViewModel = new SwitchingProvider<JobListViewModel>(appComponent, this, 37);
        this.jobsApi = DoubleCheck.provider(new SwitchingProvider<app.jobs.JobApi>(appComponent, this, 40));
        this.echo = DoubleCheck.provider(new SwitchingProvider<Echo>(appComponent, this, 41));
        // jobApi (39) depends on jobsApi (40) and echo (41). Both are assigned just above, though
        // lazy providers would work in any order.
        this.jobApi = DoubleCheck.provider(new SwitchingProvider<JobApi>(appComponent, this, 39));
        this.jobOfferChatViewModel = new SwitchingProvider<JobOfferChatViewModel>(appComponent, this, 38);
        this.jobOfferCreateViewModel = new SwitchingProvider<JobOfferCreateViewModel>(appComponent, this, 42);
        this.jobSearchViewModel = new SwitchingProvider<JobSearchViewModel>(appComponent, this, 43);
        this.jobSignTabViewModel = new SwitchingProvider<JobSignTabViewModel>(appComponent, this, 44);
        this.jobViewModel = new SwitchingProvider<JobViewModel>(appComponent, this, 45);
        this.juristicViewModel = new SwitchingProvider<JuristicViewModel>(appComponent, this, 46);
        this.json = DoubleCheck.provider(new SwitchingProvider<Json>(appComponent, this, 50));
        this.notificationsApi = DoubleCheck.provider(new SwitchingProvider<NotificationsApi>(appComponent, this, 49));
        // The notifications chain runs NotificationRepository (48), then NotificationsApi (49),
        // then the component-local Json (50). The first request for NotificationListViewModel
        // builds all three.
        this.notificationRepository = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(appComponent, this, 48));
        this.notificationListViewModel = new SwitchingProvider<NotificationListViewModel>(appComponent, this, 47);
        this.npdCreateViewModel = new SwitchingProvider<NpdCreateViewModel>(appComponent, this, 51);
        this.npdPermissionViewModel = new SwitchingProvider<NpdPermissionViewModel>(appComponent, this, 52);
        this.paymentsApi = DoubleCheck.provider(new SwitchingProvider<PaymentsApi>(appComponent, this, 55));
        this.paymentsRepository = DoubleCheck.provider(new SwitchingProvider<PaymentsRepository>(appComponent, this, 54));
        this.paymentsCardsViewModel = new SwitchingProvider<PaymentsCardsViewModel>(appComponent, this, 53);
        this.paymentsViewModel = new SwitchingProvider<PaymentsViewModel>(appComponent, this, 56);
        this.paymentsWithdrawViewModel = new SwitchingProvider<PaymentsWithdrawViewModel>(appComponent, this, 57);
        this.phoneSuccessViewModel = new SwitchingProvider<PhoneSuccessViewModel>(appComponent, this, 58);
        this.phoneViewModel = new SwitchingProvider<PhoneViewModel>(appComponent, this, 59);
        this.internalPinRepository = DoubleCheck.provider(new SwitchingProvider<InternalPinRepository>(appComponent, this, 61));
        this.pinEnterViewModel = new SwitchingProvider<PinEnterViewModel>(appComponent, this, 60);
        this.pinProposeViewModel = new SwitchingProvider<PinProposeViewModel>(appComponent, this, 62);
        this.profileEditViewModel = new SwitchingProvider<ProfileEditViewModel>(appComponent, this, 63);
        this.profileViewModel = new SwitchingProvider<ProfileViewModel>(appComponent, this, 64);
        this.stepperProfileViewModel = new SwitchingProvider<ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel>(appComponent, this, 65);
        this.qugoActivityViewModel = new SwitchingProvider<QugoActivityViewModel>(appComponent, this, 66);
        this.regContextViewModel = new SwitchingProvider<RegContextViewModel>(appComponent, this, 67);
        this.registryFormViewModel = new SwitchingProvider<RegistryFormViewModel>(appComponent, this, 68);
        this.registryStartViewModel = new SwitchingProvider<RegistryStartViewModel>(appComponent, this, 69);
        this.requisitesEditViewModel = new SwitchingProvider<RequisitesEditViewModel>(appComponent, this, 70);
        this.requisitesViewViewModel = new SwitchingProvider<RequisitesViewViewModel>(appComponent, this, 71);
        this.updateSource = DoubleCheck.provider(new SwitchingProvider<UpdateSource>(appComponent, this, 74));
        this.startupUseCase = DoubleCheck.provider(new SwitchingProvider<StartupUseCase>(appComponent, this, 73));
        this.updateCallback = DoubleCheck.provider(new SwitchingProvider<UpdateCallback>(appComponent, this, 75));
        // StartupViewModel (72) sits on top of StartupUseCase (73), which needs UpdateSource (74),
        // and it also takes UpdateCallback (75). None of these is built until the first
        // StartupViewModel is requested.
        this.startupViewModel = new SwitchingProvider<StartupViewModel>(appComponent, this, 72);
        this.taxTypeViewModel = new SwitchingProvider<TaxTypeViewModel>(appComponent, this, 76);
        this.uploadOptionalViewModel = new SwitchingProvider<UploadOptionalViewModel>(appComponent, this, 77);
        this.uploadRequiredViewModel = new SwitchingProvider<UploadRequiredViewModel>(appComponent, this, 78);
        this.appSettingsRepo = DoubleCheck.provider(new SwitchingProvider<AppSettingsRepo>(appComponent, this, 80));
        this.welcomeViewModel = new SwitchingProvider<WelcomeViewModel>(appComponent, this, 79);
        this.workmanViewModel = new SwitchingProvider<WorkmanViewModel>(appComponent, this, 81);
    }

    /**
     * Keys are fully qualified class names, so an entry matches only when the requested name is
     * exactly this string. Moving or renaming a view model class requires changing its key here,
     * along with the case comment in get().
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // 45 matches the number of put calls below, one per view model case. Dependency providers
        // such as authRepository are not added, so this map cannot reach them.
        MapBuilder builder = MapBuilder.newMapBuilder(45);
        // Each value is the unwrapped SwitchingProvider field itself, so building the map creates
        // no view model. Instances appear only when a caller calls get() on a value.
        builder.put("ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel", authViewModel);
        builder.put("ru.dravitia.mobile.feature_pin.ui.vm.BiometricProposeViewModel", biometricProposeViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileOtpViewModel", deleteProfileOtpViewModel);
        builder.put("ru.dravitia.mobile.feature_edo.ui.list.DocumentListViewModel", documentListViewModel);
        builder.put("ru.dravitia.mobile.feature_edo.ui.list.DocumentSignTabViewModel", documentSignTabViewModel);
        builder.put("ru.dravitia.mobile.feature_edo.ui.sign.DocumentSignViewModel", documentSignViewModel);
        builder.put("ru.dravitia.mobile.feature_edo.ui.document.DocumentViewModel", documentViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel", documentsViewModel);
        builder.put("ru.dravitia.mobile.feature_modal.ui.feedback.FeedbackViewModel", feedbackViewModel);
        builder.put("ru.dravitia.mobile.feature_home.ui.vm.FinancesViewModel", financesViewModel);
        builder.put("ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel", homeViewModel);
        builder.put("ru.dravitia.mobile.feature_home.ui.vm.InviteListViewModel", inviteListViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.InvitesViewModel", invitesViewModel);
        builder.put("ru.dravitia.mobile.feature_home.ui.vm.JobListViewModel", jobListViewModel);
        builder.put("ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel", jobOfferChatViewModel);
        builder.put("ru.dravitia.mobile.feature_job.ui.vm.JobOfferCreateViewModel", jobOfferCreateViewModel);
        builder.put("ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel", jobSearchViewModel);
        builder.put("ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel", jobSignTabViewModel);
        builder.put("ru.dravitia.mobile.feature_job.ui.vm.JobViewModel", jobViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel", juristicViewModel);
        builder.put("ru.dravitia.mobile.feature_notification.ui.viewmodel.NotificationListViewModel", notificationListViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.NpdCreateViewModel", npdCreateViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.NpdPermissionViewModel", npdPermissionViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.cards.PaymentsCardsViewModel", paymentsCardsViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel", paymentsViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.withdraw.PaymentsWithdrawViewModel", paymentsWithdrawViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.phone.success.PhoneSuccessViewModel", phoneSuccessViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel", phoneViewModel);
        builder.put("ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel", pinEnterViewModel);
        builder.put("ru.dravitia.mobile.feature_pin.ui.vm.PinProposeViewModel", pinProposeViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.edit.ProfileEditViewModel", profileEditViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel", profileViewModel);
        // Has the same simple name as the entry above; only the package in the key separates the
        // stepper ProfileViewModel from the profile feature's.
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel", stepperProfileViewModel);
        builder.put("ru.dravitia.mobile.core_ui.viewmodel.QugoActivityViewModel", qugoActivityViewModel);
        builder.put("ru.dravitia.mobile.feature_auth.ui.vm.RegContextViewModel", regContextViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel", registryFormViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel", registryStartViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel", requisitesEditViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.requisites.view.RequisitesViewViewModel", requisitesViewViewModel);
        builder.put("ru.dravitia.mobile.feature_startup.ui.StartupViewModel", startupViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel", taxTypeViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel", uploadOptionalViewModel);
        builder.put("ru.dravitia.mobile.feature_stepper.ui.vm.UploadRequiredViewModel", uploadRequiredViewModel);
        builder.put("ru.dravitia.mobile.feature_auth.ui.vm.WelcomeViewModel", welcomeViewModel);
        builder.put("ru.dravitia.mobile.feature_profile.ui.workman.WorkmanViewModel", workmanViewModel);
        // The raw builder and raw cast let SwitchingProviders with 45 different type arguments sit
        // in one Map<String, Provider<ViewModel>>. Java generics cannot express that directly from
        // the differently typed fields.
        return (Map) builder.build();
    }

    /**
     * One class serves all 82 bindings: the id picks which case of get() runs, and the two
     * component references supply the inputs. It keeps no cache of its own. Caching comes only
     * from the DoubleCheck wrapper placed around some instances in the constructor.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The app-wide component. Its provider fields and appModule supply objects shared beyond
         * this view model component, such as the session, token store, environment config and
         * app-wide Json.
         */
        public final AppComponent singletonComponent;

        /**
         * Back-reference to the owning component. get() reads it to reach the cached per-component
         * providers and savedStateHandle.
         */
        public final ViewModelComponent viewModelComponent;

        /**
         * Selects the case in get(). Values 0 to 81 are valid; any other value ends in the
         * AssertionError of the default branch.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ViewModelComponent viewModelComponent,
            int id) {
            this.singletonComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        /**
         * Each call runs the selected case from the start and fetches inputs through providers at
         * that moment. A view model case therefore triggers the build of any cached dependency
         * that this component has not created yet.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // The unchecked (T) casts rely on each id being paired in the constructor with the
            // matching type argument. A mismatched pairing still compiles, but fails with
            // ClassCastException where the result is used.
            switch (id) {
                case 0: // ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel
                // Java evaluates the arguments left to right. On the first request in a component,
                // authRepository.get() runs case 1, which runs case 2, which runs case 3, so the
                // OkHttpClient is created before AuthApi, and AuthApi before the repository.
                return (T) new AuthViewModel(viewModelComponent.savedStateHandle, viewModelComponent.authRepository.get(), viewModelComponent.launchOptionsRepository.get(), viewModelComponent.errorMapper.get(), viewModelComponent.messageSink.get());

                case 1: // AuthRepository
                // Combines the network AuthApi with the app-wide TokenDataStore.
                // RegContextViewModel (case 67) receives this same cached repository.
                return (T) new AuthRepositoryImpl(viewModelComponent.authApi.get(), singletonComponent.tokenDataStoreProvider.get());

                case 2: // AuthApi
                // Takes the component-local OkHttpClient from case 3 rather than
                // singletonComponent.okHttpClientProvider. It is the only API built on that
                // client.
                return (T) AuthNetworkFactory.create(singletonComponent.envConfigProvider.get(), viewModelComponent.okHttpClient.get(), singletonComponent.jsonProvider.get());

                case 3: // OkHttpClient
                // The three interceptors come from app-wide providers. This case runs once per
                // component because of the DoubleCheck wrapper, and each run produces a client for
                // that component only.
                return (T) InterceptorFactory.create(singletonComponent.acceptJsonInterceptorProvider.get(), singletonComponent.userAgentInterceptorProvider.get(), singletonComponent.loggingInterceptorProvider.get());

                case 4: // LaunchOptionsRepository
                return (T) new LaunchOptionsRepositoryImpl(singletonComponent.storageProvider.get());

                case 5: // ErrorMapper
                // Receives the application Context from ApplicationContextModule, not an Activity,
                // so caching it for the component's lifetime ties it to no screen.
                return (T) new ErrorMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));

                case 6: // MessageSink
                // Built with no arguments. The one cached instance is passed to cases 0, 9, 18, 59
                // and 70.
                return (T) new MessageSinkImpl();

                case 7: // ru.dravitia.mobile.feature_pin.ui.vm.BiometricProposeViewModel
                return (T) new BiometricProposeViewModel(viewModelComponent.flagStore.get());

                case 8: // FlagStore
                // PinRepositoryImpl is the FlagStore. InternalPinRepositoryImpl in case 61 is a
                // separate object built from the same singletonComponent.configProvider.
                return (T) new PinRepositoryImpl(singletonComponent.configProvider.get());

                case 9: // ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileOtpViewModel
                // Takes the app-wide session directly. The profile repository and error mapper
                // come from this component's cache.
                return (T) new DeleteProfileOtpViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.profileRepository.get(), viewModelComponent.errorMapper.get(), viewModelComponent.messageSink.get());

                case 10: // ProfileRepository
                return (T) new ProfileRepositoryImpl(viewModelComponent.profileApi.get(), viewModelComponent.mediaUploader.get());

                case 11: { // ProfileApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    // The app-wide okHttpClientProvider, not the component-local client from case
                    // 3.
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    // Every REST API case below repeats these steps: base URL from
                    // QugoEnvironmentConfig, the chosen OkHttpClient as call factory, and a JSON
                    // converter for "application/json". Each case varies only in URL field, client
                    // and Json instance. Change them one case at a time.
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // ProfileApi uses openApi; DocumentApi (case 16) and CurrentUserApi (case 31)
                    // use edoApi instead.
                    builder.baseUrl(envConfig.getOpenApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(ProfileApi.class);
                }

                case 12: // MediaUploader
                // FilesRepositoryImpl serves as MediaUploader. ProfileRepository (case 10) and
                // JobOfferCreateViewModel (case 42) share this instance.
                return (T) new FilesRepositoryImpl(viewModelComponent.storageApi.get());

                case 13: { // StorageApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    // StorageApi is the only Retrofit interface in this component built on
                    // plainOkHttpClientProvider. Every other Retrofit case uses
                    // okHttpClientProvider, and AuthApi uses the local client.
                    OkHttpClient client = singletonComponent.plainOkHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(envConfig.getOpenApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(StorageApi.class);
                }

                case 14: // ru.dravitia.mobile.feature_edo.ui.list.DocumentListViewModel
                return (T) new DocumentListViewModel(viewModelComponent.edoRepository.get());

                case 15: // EdoRepository
                // EdoRepositoryImpl wraps DocumentApi from case 16. DocumentListViewModel,
                // DocumentSignViewModel and DocumentViewModel share it.
                return (T) new EdoRepositoryImpl(viewModelComponent.documentApi.get());

                case 16: { // DocumentApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // edoApi, not openApi: document calls go to a different host setting than most
                    // other APIs.
                    builder.baseUrl(envConfig.getEdoApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(DocumentApi.class);
                }

                case 17: // ru.dravitia.mobile.feature_edo.ui.list.DocumentSignTabViewModel
                // Takes no dependencies, so each get() only allocates a new object.
                return (T) new DocumentSignTabViewModel();

                case 18: // ru.dravitia.mobile.feature_edo.ui.sign.DocumentSignViewModel
                return (T) new DocumentSignViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.edoRepository.get(), viewModelComponent.errorMapper.get(), viewModelComponent.messageSink.get());

                case 19: // ru.dravitia.mobile.feature_edo.ui.document.DocumentViewModel
                // The first request builds EdoDownloadInfoUseCase (20), which first builds
                // CardSource (21) if no earlier case has done so.
                return (T) new DocumentViewModel(viewModelComponent.edoRepository.get(), viewModelComponent.edoDownloadInfoUseCase.get(), viewModelComponent.errorMapper.get());

                case 20: // EdoDownloadInfoUseCase
                // Takes the environment config and CardSource. ContractTemplateUseCase in case 36
                // is built from the same two inputs.
                return (T) new EdoDownloadInfoUseCase(singletonComponent.envConfigProvider.get(), viewModelComponent.cardSource.get());

                case 21: // CardSource
                // Wraps the app-wide TokenDataStore, the same store that AuthRepositoryImpl and
                // the Echo case read.
                return (T) new DataStoreTokenSource(singletonComponent.tokenDataStoreProvider.get());

                case 22: // ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel
                // The stepper view models in cases 22, 35, 46, 52, 56, 65, 68, 69, 76, 77 and 78
                // read singletonComponent.jobsApiProvider rather than this component's jobsApi
                // field. None of them touches echo.
                return (T) new DocumentsViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.daDataSuggestionsApi.get(), viewModelComponent.errorMapper.get());

                case 23: // DaDataSuggestionsApi
                // DaDataRepositoryImpl wraps DaDataApi from case 24 and is cached as
                // DaDataSuggestionsApi.
                return (T) new DaDataRepositoryImpl(viewModelComponent.daDataApi.get());

                case 24: { // DaDataApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(envConfig.getOpenApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(DaDataApi.class);
                }

                case 25: // ru.dravitia.mobile.feature_modal.ui.feedback.FeedbackViewModel
                // Needs StatsRepository (26) and UpdateChecker (27), built in that order on the
                // first request.
                return (T) new FeedbackViewModel(viewModelComponent.statsRepository.get(), viewModelComponent.updateChecker.get());

                case 26: // StatsRepository
                // Built from the app-wide crypto provider, which AdRepoImpl in case 33 also uses.
                return (T) new StatsRepositoryImpl(singletonComponent.cryptoProvider.get());

                case 27: // UpdateChecker
                // AppReviewServiceImpl serves as UpdateChecker and gets the application Context.
                // Only FeedbackViewModel asks for it.
                return (T) new AppReviewServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));

                case 28: // ru.dravitia.mobile.feature_home.ui.vm.FinancesViewModel
                return (T) new FinancesViewModel(viewModelComponent.savedStateHandle, viewModelComponent.homeRepository.get(), viewModelComponent.errorMapper.get());

                case 29: // HomeRepository
                // Argument order sets build order: HomeApi (30) is created before CurrentUserApi
                // (31). FinancesViewModel, HomeViewModel, InviteListViewModel, JobListViewModel
                // and JobSignTabViewModel all share this repository.
                return (T) new HomeRepositoryImpl(viewModelComponent.homeApi.get(), viewModelComponent.currentUserApi.get());

                case 30: { // HomeApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(envConfig.getOpenApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(HomeApi.class);
                }

                case 31: { // CurrentUserApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // CurrentUserApi goes to edoApi even though it feeds HomeRepository alongside
                    // HomeApi, which uses openApi. The two halves of HomeRepository therefore talk
                    // to different hosts.
                    builder.baseUrl(envConfig.getEdoApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(CurrentUserApi.class);
                }

                case 32: // ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel
                // Worked trace for a fresh component: homeRepository.get() runs case 29, which
                // builds HomeApi (30) and CurrentUserApi (31). Then the session is fetched, then
                // AdRepo (33), then ErrorMapper (5), and finally the view model.
                return (T) new HomeViewModel(viewModelComponent.homeRepository.get(), singletonComponent.sessionProvider.get(), viewModelComponent.adRepo.get(), viewModelComponent.errorMapper.get());

                case 33: // AdRepo
                // Combines app-wide remote config and crypto providers. Only HomeViewModel uses
                // it.
                return (T) new AdRepoImpl(singletonComponent.remoteConfigProvider.get(), singletonComponent.cryptoProvider.get());

                case 34: // ru.dravitia.mobile.feature_home.ui.vm.InviteListViewModel
                // Needs only the shared HomeRepository, so once that exists each get() is just an
                // allocation.
                return (T) new InviteListViewModel(viewModelComponent.homeRepository.get());

                case 35: // ru.dravitia.mobile.feature_stepper.ui.vm.InvitesViewModel
                // The contract template use case is shared with JobViewModel and
                // RegistryFormViewModel in this component.
                return (T) new InvitesViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.contractTemplateUseCase.get(), viewModelComponent.errorMapper.get());

                case 36: // ContractTemplateUseCase
                return (T) new ContractTemplateUseCase(singletonComponent.envConfigProvider.get(), viewModelComponent.cardSource.get());

                case 37: // ru.dravitia.mobile.feature_home.ui.vm.JobListViewModel
                return (T) new JobListViewModel(viewModelComponent.homeRepository.get());

                case 38: // ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel
                // If this is the first job view model requested in a component, jobApi.get()
                // builds app.jobs.JobApi and then blocks for the Echo token read. Later requests
                // reuse the cached JobRepositoryImpl.
                return (T) new JobOfferChatViewModel(viewModelComponent.jobApi.get(), viewModelComponent.errorMapper.get());

                case 39: // JobApi
                // JobApi is served by JobRepositoryImpl. It combines the REST app.jobs.JobApi (case
                // 40), the app-wide Json and the Echo client (case 41). Building it forces Echo's
                // blocking token read.
                return (T) new JobRepositoryImpl(viewModelComponent.jobsApi.get(), singletonComponent.jsonProvider.get(), viewModelComponent.echo.get());

                case 40: { // app.jobs.JobApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(envConfig.getOpenApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    // The fully qualified app.jobs.JobApi is needed because the imported name JobApi
                    // refers to job.data.JobApi. Mixing them up would build the wrong interface.
                    return (T) builder.build().create(app.jobs.JobApi.class);
                }

                case 41: { // Echo
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    TokenDataStore tokenDataStore = singletonComponent.tokenDataStoreProvider.get();
                    // The options object is filled after the token is read. Host and headers must
                    // be set before new Echo(config), because Echo receives this object as its
                    // configuration.
                    EchoOptions config = new EchoOptions();
                    // The block is run under runBlocking on the next line.
                    TokenReadBlock tokenReadBlock = new TokenReadBlock(tokenDataStore);
                    // reads the stored token synchronously
                    String token;
                    try {
                        // runBlocking holds the thread that called get() until the token coroutine
                        // finishes. The cast assumes that the block's result is a String.
                        token = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, tokenReadBlock);
                    } catch (InterruptedException e) {
                        // runBlocking can throw InterruptedException, which is checked.
                        // Provider.get cannot declare it, so it is rethrown wrapped as an
                        // unchecked IllegalStateException.
                        throw new IllegalStateException(e);
                    }
                    // The host comes from the environment's WebSocket setting, not from openApi or
                    // edoApi.
                    config.host = envConfig.getWebSocket();
                    // headers is the options object's own map, so putting into it changes config
                    // directly before Echo is built.
                    HashMap headers = config.headers;
                    // The token is fixed into the header once. Because echo is DoubleCheck-cached,
                    // this component's Echo keeps the token read at first build even if the stored
                    // token later changes.
                    headers.put("Authorization", "Bearer " + token);
                    return (T) new Echo(config);
                }

                case 42: // ru.dravitia.mobile.feature_job.ui.vm.JobOfferCreateViewModel
                // Combines the Echo-backed jobApi with the shared MediaUploader from case 12.
                return (T) new JobOfferCreateViewModel(viewModelComponent.jobApi.get(), viewModelComponent.mediaUploader.get(), viewModelComponent.errorMapper.get());

                case 43: // ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel
                // Needs only the session and jobApi, but still triggers the blocking Echo build if
                // jobApi is not yet cached.
                return (T) new JobSearchViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.jobApi.get());

                case 44: // ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel
                return (T) new JobSignTabViewModel(viewModelComponent.homeRepository.get(), viewModelComponent.statsRepository.get(), viewModelComponent.errorMapper.get());

                case 45: // ru.dravitia.mobile.feature_job.ui.vm.JobViewModel
                // Uses four shared objects: jobApi, StatsRepository, ContractTemplateUseCase and
                // ErrorMapper.
                return (T) new JobViewModel(viewModelComponent.jobApi.get(), viewModelComponent.statsRepository.get(), viewModelComponent.contractTemplateUseCase.get(), viewModelComponent.errorMapper.get());

                case 46: // ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel
                return (T) new JuristicViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.daDataSuggestionsApi.get(), viewModelComponent.errorMapper.get());

                case 47: // ru.dravitia.mobile.feature_notification.ui.viewmodel.NotificationListViewModel
                // The first request builds NotificationRepository (48), then NotificationsApi
                // (49), then the local Json (50).
                return (T) new NotificationListViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.notificationRepository.get());

                case 48: // NotificationRepository
                return (T) new NotificationRepositoryImpl(viewModelComponent.notificationsApi.get());

                case 49: { // NotificationsApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    // Reads this component's json field rather than
                    // singletonComponent.jsonProvider, so notification responses are decoded with
                    // the NotificationJsonConfig settings.
                    Json json = viewModelComponent.json.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(envConfig.getOpenApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(NotificationsApi.class);
                }

                case 50: // Json
                // JsonKt.Json starts from Json.Default's settings and applies
                // NotificationJsonConfig as the builder block, which gives a new Json instance.
                return (T) JsonKt.Json(Json.Default, NotificationJsonConfig.INSTANCE);

                case 51: // ru.dravitia.mobile.feature_stepper.ui.vm.NpdCreateViewModel
                // Needs only remote config, so no per-component object is built for it.
                return (T) new NpdCreateViewModel(singletonComponent.remoteConfigProvider.get());

                case 52: // ru.dravitia.mobile.feature_stepper.ui.vm.NpdPermissionViewModel
                return (T) new NpdPermissionViewModel(singletonComponent.remoteConfigProvider.get(), singletonComponent.jobsApiProvider.get(), viewModelComponent.errorMapper.get());

                case 53: // ru.dravitia.mobile.feature_profile.ui.cards.PaymentsCardsViewModel
                return (T) new PaymentsCardsViewModel(viewModelComponent.paymentsRepository.get(), viewModelComponent.errorMapper.get());

                case 54: // PaymentsRepository
                // PaymentsRepositoryImpl wraps PaymentsApi from case 55. PaymentsCardsViewModel
                // and PaymentsWithdrawViewModel share it.
                return (T) new PaymentsRepositoryImpl(viewModelComponent.paymentsApi.get());

                case 55: { // PaymentsApi
                    QugoEnvironmentConfig envConfig = singletonComponent.envConfigProvider.get();
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    Json json = singletonComponent.jsonProvider.get();
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(envConfig.getOpenApi());
                    builder.client(client);
                    builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    return (T) builder.build().create(PaymentsApi.class);
                }

                case 56: // ru.dravitia.mobile.feature_stepper.ui.vm.PaymentsViewModel
                // Despite the name, this stepper view model does not use PaymentsRepository. Its
                // inputs are jobsApiProvider, DaDataSuggestionsApi and ErrorMapper.
                return (T) new PaymentsViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.daDataSuggestionsApi.get(), viewModelComponent.errorMapper.get());

                case 57: // ru.dravitia.mobile.feature_profile.ui.withdraw.PaymentsWithdrawViewModel
                return (T) new PaymentsWithdrawViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.paymentsRepository.get(), viewModelComponent.errorMapper.get());

                case 58: // ru.dravitia.mobile.feature_profile.ui.phone.success.PhoneSuccessViewModel
                // Takes only the app-wide session.
                return (T) new PhoneSuccessViewModel(singletonComponent.sessionProvider.get());

                case 59: // ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel
                return (T) new PhoneViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.profileRepository.get(), viewModelComponent.errorMapper.get(), viewModelComponent.messageSink.get());

                case 60: // ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel
                // Takes both pin-related objects: flagStore (PinRepositoryImpl) and
                // internalPinRepository (InternalPinRepositoryImpl). Both are built from the same
                // configProvider but are separate instances.
                return (T) new PinEnterViewModel(viewModelComponent.flagStore.get(), viewModelComponent.internalPinRepository.get());

                case 61: // InternalPinRepository
                return (T) new InternalPinRepositoryImpl(singletonComponent.configProvider.get());

                case 62: // ru.dravitia.mobile.feature_pin.ui.vm.PinProposeViewModel
                return (T) new PinProposeViewModel(viewModelComponent.internalPinRepository.get());

                case 63: // ru.dravitia.mobile.feature_profile.ui.edit.ProfileEditViewModel
                return (T) new ProfileEditViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.profileRepository.get(), viewModelComponent.errorMapper.get());

                case 64: // ru.dravitia.mobile.feature_profile.ui.main.ProfileViewModel
                // The only profile view model that also takes FlagStore, which it shares with the
                // pin view models.
                return (T) new ProfileViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.profileRepository.get(), viewModelComponent.flagStore.get(), viewModelComponent.errorMapper.get());

                case 65: // ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel
                // Uses the fully qualified class because ProfileViewModel alone refers to the
                // profile feature's class in case 64.
                return (T) new ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.errorMapper.get());

                case 66: // ru.dravitia.mobile.core_ui.viewmodel.QugoActivityViewModel
                // The only view model here given QugoEnvironmentConfig directly. It also shares the
                // cached LaunchOptionsRepository with AuthViewModel (case 0).
                return (T) new QugoActivityViewModel(viewModelComponent.savedStateHandle, singletonComponent.sessionProvider.get(), viewModelComponent.launchOptionsRepository.get(), singletonComponent.envConfigProvider.get());

                case 67: // ru.dravitia.mobile.feature_auth.ui.vm.RegContextViewModel
                // Shares the cached AuthRepository with AuthViewModel, so both use the same
                // AuthApi and component-local OkHttpClient.
                return (T) new RegContextViewModel(viewModelComponent.authRepository.get(), viewModelComponent.errorMapper.get());

                case 68: // ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel
                // Has the most inputs among the stepper view models: session, jobsApiProvider,
                // DaDataSuggestionsApi, ContractTemplateUseCase and ErrorMapper.
                return (T) new RegistryFormViewModel(singletonComponent.sessionProvider.get(), singletonComponent.jobsApiProvider.get(), viewModelComponent.daDataSuggestionsApi.get(), viewModelComponent.contractTemplateUseCase.get(), viewModelComponent.errorMapper.get());

                case 69: // ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel
                return (T) new RegistryStartViewModel(singletonComponent.jobsApiProvider.get(), viewModelComponent.errorMapper.get());

                case 70: // ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel
                // Needs five inputs. It is the only view model here that takes both
                // ProfileRepository and DaDataSuggestionsApi.
                return (T) new RequisitesEditViewModel(singletonComponent.sessionProvider.get(), viewModelComponent.profileRepository.get(), viewModelComponent.daDataSuggestionsApi.get(), viewModelComponent.errorMapper.get(), viewModelComponent.messageSink.get());

                case 71: // ru.dravitia.mobile.feature_profile.ui.requisites.view.RequisitesViewViewModel
                return (T) new RequisitesViewViewModel(singletonComponent.sessionProvider.get());

                case 72: // ru.dravitia.mobile.feature_startup.ui.StartupViewModel
                // Evaluated left to right: StatsRepository (26), remote config, StartupUseCase
                // (73, which pulls CardSource, FlagStore and UpdateSource), and then
                // UpdateCallback (75).
                return (T) new StartupViewModel(viewModelComponent.savedStateHandle, viewModelComponent.statsRepository.get(), singletonComponent.remoteConfigProvider.get(), viewModelComponent.startupUseCase.get(), viewModelComponent.updateCallback.get());

                case 73: // StartupUseCase
                // Takes six inputs. CardSource and FlagStore are the same cached objects that
                // other view models in this component receive.
                return (T) new StartupUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.sessionProvider.get(), viewModelComponent.cardSource.get(), viewModelComponent.flagStore.get(), singletonComponent.remoteConfigProvider.get(), viewModelComponent.updateSource.get());

                case 74: // UpdateSource
                // InstallReferrerServiceImpl serves as UpdateSource. It is built from the
                // application Context, the app-wide Json and app-wide storage.
                return (T) new InstallReferrerServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.jsonProvider.get(), singletonComponent.storageProvider.get());

                case 75: { // UpdateCallback
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
                    // AppUpdateServiceImpl is built without arguments. Its update manager is set
                    // through a field on the next line.
                    AppUpdateServiceImpl updateService = new AppUpdateServiceImpl();
                    // The manager is attached before the object is returned, so a caller that gets
                    // the object from this provider sees the field already set.
                    updateService.appUpdateManager = AppUpdateManagerFactory.create(context);
                    return (T) updateService;
                }

                case 76: // ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel
                // Has the same input shape as DocumentsViewModel, JuristicViewModel and
                // PaymentsViewModel: handle, jobsApiProvider, DaDataSuggestionsApi and
                // ErrorMapper.
                return (T) new TaxTypeViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.daDataSuggestionsApi.get(), viewModelComponent.errorMapper.get());

                case 77: // ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel
                return (T) new UploadOptionalViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.errorMapper.get());

                case 78: // ru.dravitia.mobile.feature_stepper.ui.vm.UploadRequiredViewModel
                // Same inputs as UploadOptionalViewModel above: handle, jobsApiProvider and
                // ErrorMapper.
                return (T) new UploadRequiredViewModel(viewModelComponent.savedStateHandle, singletonComponent.jobsApiProvider.get(), viewModelComponent.errorMapper.get());

                case 79: // ru.dravitia.mobile.feature_auth.ui.vm.WelcomeViewModel
                // Needs only AppSettingsRepo, so the first request also runs case 80.
                return (T) new WelcomeViewModel(viewModelComponent.appSettingsRepo.get());

                case 80: // AppSettingsRepo
                // appSettingsDataStore runs on every call of this case. The appSettingsRepo field
                // is DoubleCheck-wrapped, so that happens once per component.
                return (T) new AppSettingsRepoImpl(AppComponent.appSettingsDataStore(singletonComponent));

                case 81: // ru.dravitia.mobile.feature_profile.ui.workman.WorkmanViewModel
                // Takes the component's handle and the app-wide session, and nothing cached in
                // this component.
                return (T) new WorkmanViewModel(viewModelComponent.savedStateHandle, singletonComponent.sessionProvider.get());

                // Reached only when an id outside 0 to 81 was passed to the SwitchingProvider
                // constructor. The id becomes the AssertionError's message.
                default: throw new AssertionError(id);
            }
        }
    }
}
