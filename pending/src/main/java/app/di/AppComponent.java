package app.di;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.config.EnvName;
import app.config.EnvironmentConfig;
import app.coredata.di.ProvideEnvConfigCoroutine;
import app.data.AdCardsSource;
import app.data.CommonRepositoryImpl;
import app.data.RemoteConfigRepositoryImpl;
import app.data.RemoteDataSource;
import app.datastore.ActionCounterDataStore;
import app.datastore.AppSettingsDataStore;
import app.datastore.LaunchOptionsDataStore;
import app.net.AcceptHeaderInterceptor;
import app.net.JsonConfig;
import app.net.TaggedLogger;
import app.net.UserAgentInterceptor;
import app.preferences.PreferencesStore;
import api.CatalogApi;
import api.ProfileApi;
import auth.api.AuthApi;
import auth.di.AuthNetworkFactory;
import auth.di.InterceptorFactory;
import auth.remote.utils.AccessInterceptorImpl;
import auth.remote.utils.RefreshAuthenticatorImpl;
import auth.tokens.TokenDataStore;
import feature.stepper.api.WorkmanApi;
import feature.stepper.api.WorkmanFinalStepApi;
import stepper.data.StepperRepository;
import stepper.data.StepperRepositoryImpl;

/**
 * Application-wide graph; every field is a provider picked by number in SwitchProvider.get.
 */
public final class AppComponent extends ApplicationComponentBase {

    public final AppComponent self = this;
    public final w5.a_2 appModule;
    public final c6.a_2<EnvName> environmentProvider;
    public final c6.a_2<EnvironmentConfig> envConfigProvider;
    public final c6.a_2<AcceptHeaderInterceptor> acceptJsonInterceptorProvider;
    public final c6.a_2<UserAgentInterceptor> userAgentInterceptorProvider;
    public final c6.a_2<k7.a_2> loggingInterceptorProvider;
    public final c6.a_2<R6.b_2> jsonProvider;
    public final c6.a_2<TokenDataStore> tokenDataStoreProvider;
    public final c6.a_2<LaunchOptionsDataStore> storageProvider;
    public final c6.a_2<PreferencesStore> configProvider;
    public final c6.a_2<X6.t_2> authInterceptorProvider;
    public final c6.a_2<X6.w_2> authRetrofitProvider;
    public final c6.a_2<AuthApi> authApiProvider;
    public final c6.a_2<AdCardsSource> remoteConfigProvider;
    public final c6.a_2<X6.c_2> refreshAuthenticatorProvider;
    public final c6.a_2<X6.w_2> okHttpClientProvider;
    public final c6.a_2<CatalogApi> paymentsApiProvider;
    public final c6.a_2<ProfileApi> profileApiProvider;
    public final c6.a_2<RemoteDataSource> sessionProvider;
    public final c6.a_2<X6.w_2> plainOkHttpClientProvider;
    public final c6.a_2<WorkmanApi> chatApiProvider;
    public final c6.a_2<WorkmanFinalStepApi> fileApiProvider;
    public final c6.a_2<StepperRepository> jobsApiProvider;
    public final c6.a_2<ActionCounterDataStore> cryptoProvider;

    /**
     * Providers are set in an order where each one's dependencies already exist; get() reads
     * sibling fields, so a field that is used before it is set is still null.
     */
    public AppComponent(w5.a_2 appModule) {
        this.appModule = appModule;
        this.environmentProvider = z5.a_2.a(
                new SwitchProvider<EnvName>(self, 1)
        );
        this.envConfigProvider = z5.a_2.a(
                new SwitchProvider<EnvironmentConfig>(self, 0)
        );
        this.acceptJsonInterceptorProvider = z5.a_2.a(
                new SwitchProvider<AcceptHeaderInterceptor>(self, 2)
        );
        this.userAgentInterceptorProvider = z5.a_2.a(
                new SwitchProvider<UserAgentInterceptor>(self, 3)
        );
        this.loggingInterceptorProvider = z5.a_2.a(
                new SwitchProvider<k7.a_2>(self, 4)
        );
        this.jsonProvider = z5.a_2.a(
                new SwitchProvider<R6.b_2>(self, 5)
        );
        this.tokenDataStoreProvider = z5.a_2.a(
                new SwitchProvider<TokenDataStore>(self, 6)
        );
        this.storageProvider = z5.a_2.a(
                new SwitchProvider<LaunchOptionsDataStore>(self, 7)
        );
        this.configProvider = z5.a_2.a(
                new SwitchProvider<PreferencesStore>(self, 8)
        );
        this.authInterceptorProvider = z5.a_2.a(
                new SwitchProvider<X6.t_2>(self, 12)
        );
        // z5.b_2 is used here and for ids 14 and 10, where the others use z5.a_2; the two wrappers
        // are not interchangeable without knowing how each caches.
        this.authRetrofitProvider = z5.b_2.a(
                new SwitchProvider<X6.w_2>(self, 15)
        );
        this.authApiProvider = z5.b_2.a(
                new SwitchProvider<AuthApi>(self, 14)
        );
        this.remoteConfigProvider = z5.a_2.a(
                new SwitchProvider<AdCardsSource>(self, 16)
        );
        this.refreshAuthenticatorProvider = z5.a_2.a(
                new SwitchProvider<X6.c_2>(self, 13)
        );
        this.okHttpClientProvider = z5.a_2.a(
                new SwitchProvider<X6.w_2>(self, 11)
        );
        this.paymentsApiProvider = z5.b_2.a(
                new SwitchProvider<CatalogApi>(self, 10)
        );
        this.profileApiProvider = z5.a_2.a(
                new SwitchProvider<ProfileApi>(self, 17)
        );
        this.sessionProvider = z5.a_2.a(
                new SwitchProvider<RemoteDataSource>(self, 9)
        );
        this.plainOkHttpClientProvider = z5.a_2.a(
                new SwitchProvider<X6.w_2>(self, 18)
        );
        this.chatApiProvider = z5.a_2.a(
                new SwitchProvider<WorkmanApi>(self, 20)
        );
        this.fileApiProvider = z5.a_2.a(
                new SwitchProvider<WorkmanFinalStepApi>(self, 21)
        );
        this.jobsApiProvider = z5.a_2.a(
                new SwitchProvider<StepperRepository>(self, 19)
        );
        this.cryptoProvider = z5.a_2.a(
                new SwitchProvider<ActionCounterDataStore>(self, 22)
        );
    }

    /**
     * Builds a new settings store on every call; only used to read the environment for provider 0.
     */
    public static AppSettingsDataStore appSettingsDataStore(AppComponent component) {
        component.getClass();
        Object companion = AppSettingsDataStore.Companion;
        Context context = component.appModule.a;
        d0.V_2.g(context);
        // Provider 1 always gives EnvName.Production, so this store is always keyed to production.
        EnvName environment = component.environmentProvider.get();
        return new AppSettingsDataStore(context, environment);
    }

    @Override
    public ServiceBuilder a() {
        return new ServiceBuilder(self);
    }

    /**
     * Single provider class covering every binding; providerId selects the branch, and the ids do
     * not follow field order.
     */
    public static final class SwitchProvider<T> implements c6.a_2<T> {

        public final AppComponent appComponent;
        public final int providerId;

        public SwitchProvider(AppComponent appComponent, int providerId) {
            this.appComponent = appComponent;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            switch (providerId) {
                case 0: {
                    AppSettingsDataStore settingsStore = AppComponent.appSettingsDataStore(appComponent);
                    // c9.f_2.n runs the read task and waits for it, so the first envConfig request
                    // stalls its thread until storage answers.
                    ProvideEnvConfigCoroutine readTask = new ProvideEnvConfigCoroutine(settingsStore, null);
                    // blocks until the stored environment is read
                    EnvName environment = (EnvName) c9.f_2.n(h6.h_2.a, readTask);
                    r6.m_2.f("environment", environment);
                    String subdomain = environment.subdomain;
                    EnvironmentConfig config;
                    if (subdomain != null) {
                        String apiUrl = "https://api." + subdomain + ".backend.example/";
                        String socketUrl = "https://ws." + subdomain + ".backend.example:443";
                        String edoUrl = "https://edo-light." + subdomain + ".backend.example/";
                        config = new EnvironmentConfig("https://dev.backend.example", apiUrl, socketUrl, edoUrl);
                    } else {
                        config = new EnvironmentConfig();
                    }
                    return (T) config;
                }
                case 1:
                    return (T) EnvName.Production;
                case 2:
                    return (T) new AcceptHeaderInterceptor();
                case 3: {
                    // Read once when the provider is first used, so OS and device details are
                    // fixed for the life of the process.
                    String userAgent = "com.example.app/1.12.11 #876 gms (Android " + Build.VERSION.RELEASE + "; "
                            + Build.MANUFACTURER + " " + Build.MODEL + ")";
                    d0.V_2.g(userAgent);
                    return (T) new UserAgentInterceptor(userAgent);
                }
                case 4: {
                    TaggedLogger logger = TaggedLogger.INSTANCE;
                    k7.a_2 loggingInterceptor = new k7.a_2(logger);
                    // BASIC level only; request and response bodies are not logged.
                    loggingInterceptor.c = k7.a_2.a_3.BASIC;
                    return (T) loggingInterceptor;
                }
                case 5: {
                    R6.q_2 json = JsonConfig.json;
                    d0.V_2.g(json);
                    return (T) json;
                }
                case 6: {
                    Object companion = TokenDataStore.Companion;
                    Context context = appComponent.appModule.a;
                    d0.V_2.g(context);
                    return (T) new TokenDataStore(context);
                }
                case 7: {
                    Object companion = LaunchOptionsDataStore.Companion;
                    Context context = appComponent.appModule.a;
                    d0.V_2.g(context);
                    return (T) new LaunchOptionsDataStore(context);
                }
                case 8: {
                    Object companion = PreferencesStore.Companion;
                    Context context = appComponent.appModule.a;
                    d0.V_2.g(context);
                    return (T) new PreferencesStore(context);
                }
                // Reaches provider 10 and provider 17, and through them the 20-second client.
                case 9:
                    return (T) new CommonRepositoryImpl(
                            appComponent.paymentsApiProvider.get(),
                            appComponent.profileApiProvider.get()
                    );
                case 10: {
                    EnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    X6.w_2 okHttpClient = appComponent.okHttpClientProvider.get();
                    R6.b_2 json = appComponent.jsonProvider.get();
                    r6.m_2.f("envConfig", envConfig);
                    r6.m_2.f("okHttpClient", okHttpClient);
                    r6.m_2.f("json", json);
                    Pattern mediaTypePattern = X6.u_2.d;
                    X6.u_2 mediaType = X6.u_2.a_2.a("application/json");
                    z7.F_2.b_2 retrofitBuilder = new z7.F_2.b_2();
                    retrofitBuilder.b(envConfig.apiUrl);
                    retrofitBuilder.a = okHttpClient;
                    // The converter is registered with "application/json" as its media type; ids
                    // 17, 20 and 21 build Retrofit the same way.
                    retrofitBuilder.a(A7.c_2.a(json, mediaType));
                    CatalogApi api = retrofitBuilder.c().b(CatalogApi.class);
                    d0.V_2.g(api);
                    return (T) api;
                }
                case 11: {
                    X6.t_2 authInterceptor = appComponent.authInterceptorProvider.get();
                    AcceptHeaderInterceptor acceptJsonInterceptor = appComponent.acceptJsonInterceptorProvider.get();
                    UserAgentInterceptor userAgentInterceptor = appComponent.userAgentInterceptorProvider.get();
                    k7.a_2 loggingInterceptor = appComponent.loggingInterceptorProvider.get();
                    X6.c_2 refreshAuthenticator = appComponent.refreshAuthenticatorProvider.get();
                    r6.m_2.f("authInterceptor", authInterceptor);
                    r6.m_2.f("acceptJsonInterceptor", acceptJsonInterceptor);
                    r6.m_2.f("userAgentInterceptor", userAgentInterceptor);
                    r6.m_2.f("loggingInterceptor", loggingInterceptor);
                    r6.m_2.f("refreshAuthenticator", refreshAuthenticator);
                    X6.w_2.a_2 clientBuilder = new X6.w_2.a_2();
                    // Interceptors are added in this order, so the auth header comes first and
                    // logging sees the request last.
                    clientBuilder.a(authInterceptor);
                    clientBuilder.a(acceptJsonInterceptor);
                    clientBuilder.a(userAgentInterceptor);
                    clientBuilder.a(loggingInterceptor);
                    // Authenticator set on the client; it is built by provider 13, which depends
                    // on the auth API but not on this client.
                    clientBuilder.g = refreshAuthenticator;
                    TimeUnit unit = TimeUnit.SECONDS;
                    r6.m_2.f("unit", unit);
                    // Two 20-second timeouts; provider 18 builds the same client with 60 seconds.
                    clientBuilder.y = Y6.b_2.b(20L, unit);
                    clientBuilder.z = Y6.b_2.b(20L, unit);
                    return (T) new X6.w_2(clientBuilder);
                }
                case 12: {
                    TokenDataStore tokenDataStore = appComponent.tokenDataStoreProvider.get();
                    r6.m_2.f("tokenDataStore", tokenDataStore);
                    return (T) new AccessInterceptorImpl(tokenDataStore);
                }
                case 13: {
                    AuthApi authApi = appComponent.authApiProvider.get();
                    TokenDataStore tokenDataStore = appComponent.tokenDataStoreProvider.get();
                    AdCardsSource remoteConfigRepository = appComponent.remoteConfigProvider.get();
                    r6.m_2.f("authApi", authApi);
                    r6.m_2.f("tokenDataStore", tokenDataStore);
                    r6.m_2.f("remoteConfigRepository", remoteConfigRepository);
                    return (T) new RefreshAuthenticatorImpl(authApi, tokenDataStore, remoteConfigRepository);
                }
                case 14:
                    // Auth API is built on its own client from id 15, which has no auth
                    // interceptor and no authenticator, so a refresh call does not loop back into
                    // itself.
                    return (T) AuthNetworkFactory.create(
                            appComponent.envConfigProvider.get(),
                            appComponent.authRetrofitProvider.get(),
                            appComponent.jsonProvider.get()
                    );
                case 15:
                    return (T) InterceptorFactory.create(
                            appComponent.acceptJsonInterceptorProvider.get(),
                            appComponent.userAgentInterceptorProvider.get(),
                            appComponent.loggingInterceptorProvider.get()
                    );
                case 16:
                    return (T) new RemoteConfigRepositoryImpl();
                case 17: {
                    EnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    X6.w_2 okHttpClient = appComponent.okHttpClientProvider.get();
                    R6.b_2 json = appComponent.jsonProvider.get();
                    r6.m_2.f("envConfig", envConfig);
                    r6.m_2.f("okHttpClient", okHttpClient);
                    r6.m_2.f("json", json);
                    Pattern mediaTypePattern = X6.u_2.d;
                    X6.u_2 mediaType = X6.u_2.a_2.a("application/json");
                    z7.F_2.b_2 retrofitBuilder = new z7.F_2.b_2();
                    retrofitBuilder.b(envConfig.apiUrl);
                    retrofitBuilder.a = okHttpClient;
                    retrofitBuilder.a(A7.c_2.a(json, mediaType));
                    ProfileApi api = retrofitBuilder.c().b(ProfileApi.class);
                    d0.V_2.g(api);
                    return (T) api;
                }
                case 18: {
                    X6.t_2 authInterceptor = appComponent.authInterceptorProvider.get();
                    AcceptHeaderInterceptor acceptJsonInterceptor = appComponent.acceptJsonInterceptorProvider.get();
                    UserAgentInterceptor userAgentInterceptor = appComponent.userAgentInterceptorProvider.get();
                    k7.a_2 loggingInterceptor = appComponent.loggingInterceptorProvider.get();
                    X6.c_2 refreshAuthenticator = appComponent.refreshAuthenticatorProvider.get();
                    r6.m_2.f("authInterceptor", authInterceptor);
                    r6.m_2.f("acceptJsonInterceptor", acceptJsonInterceptor);
                    r6.m_2.f("userAgentInterceptor", userAgentInterceptor);
                    r6.m_2.f("loggingInterceptor", loggingInterceptor);
                    r6.m_2.f("refreshAuthenticator", refreshAuthenticator);
                    X6.w_2.a_2 clientBuilder = new X6.w_2.a_2();
                    clientBuilder.a(authInterceptor);
                    clientBuilder.a(acceptJsonInterceptor);
                    clientBuilder.a(userAgentInterceptor);
                    clientBuilder.a(loggingInterceptor);
                    clientBuilder.g = refreshAuthenticator;
                    TimeUnit unit = TimeUnit.SECONDS;
                    r6.m_2.f("unit", unit);
                    // Longer 60-second timeouts; only provider 21 (WorkmanFinalStepApi) uses this
                    // client.
                    clientBuilder.y = Y6.b_2.b(60L, unit);
                    clientBuilder.z = Y6.b_2.b(60L, unit);
                    return (T) new X6.w_2(clientBuilder);
                }
                case 19:
                    return (T) new StepperRepositoryImpl(
                            appComponent.profileApiProvider.get(),
                            appComponent.chatApiProvider.get(),
                            appComponent.fileApiProvider.get()
                    );
                case 20: {
                    EnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    X6.w_2 okHttpClient = appComponent.okHttpClientProvider.get();
                    R6.b_2 json = appComponent.jsonProvider.get();
                    r6.m_2.f("envConfig", envConfig);
                    r6.m_2.f("okHttpClient", okHttpClient);
                    r6.m_2.f("json", json);
                    Pattern mediaTypePattern = X6.u_2.d;
                    X6.u_2 mediaType = X6.u_2.a_2.a("application/json");
                    z7.F_2.b_2 retrofitBuilder = new z7.F_2.b_2();
                    retrofitBuilder.b(envConfig.apiUrl);
                    retrofitBuilder.a = okHttpClient;
                    retrofitBuilder.a(A7.c_2.a(json, mediaType));
                    WorkmanApi api = retrofitBuilder.c().b(WorkmanApi.class);
                    d0.V_2.g(api);
                    return (T) api;
                }
                case 21: {
                    EnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    // Unlike 10, 17 and 20, this API takes the 60-second client from id 18.
                    X6.w_2 okHttpClient = appComponent.plainOkHttpClientProvider.get();
                    R6.b_2 json = appComponent.jsonProvider.get();
                    r6.m_2.f("envConfig", envConfig);
                    r6.m_2.f("okHttpClient", okHttpClient);
                    r6.m_2.f("json", json);
                    Pattern mediaTypePattern = X6.u_2.d;
                    X6.u_2 mediaType = X6.u_2.a_2.a("application/json");
                    z7.F_2.b_2 retrofitBuilder = new z7.F_2.b_2();
                    retrofitBuilder.b(envConfig.apiUrl);
                    retrofitBuilder.a = okHttpClient;
                    retrofitBuilder.a(A7.c_2.a(json, mediaType));
                    WorkmanFinalStepApi api = retrofitBuilder.c().b(WorkmanFinalStepApi.class);
                    d0.V_2.g(api);
                    return (T) api;
                }
                case 22: {
                    Object companion = ActionCounterDataStore.Companion;
                    Context context = appComponent.appModule.a;
                    d0.V_2.g(context);
                    return (T) new ActionCounterDataStore(context);
                }
                default:
                    // Ids outside 0-22 fail straight away, so a mistyped id shows up the first
                    // time its provider is used.
                    throw new AssertionError(providerId);
            }
        }
    }
}
