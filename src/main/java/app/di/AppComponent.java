/*
 * Builds and caches the application-wide object graph: the environment config, HTTP clients,
 * Retrofit API services, data stores and repositories. Each provider field wraps a SwitchProvider
 * carrying a numeric id, and SwitchProvider.get() switches on that id to build one object, pulling
 * its inputs through the other provider fields of the same component. The constructor only creates
 * these wrappers, so nothing is built until a first get(), after which the DoubleCheck or
 * SingleCheck wrapper hands back the cached object. Resolving the main HTTP client walks ids 11,
 * 13, 14 and then 15, which puts token refresh on a separate client.
 */
package app.di;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.TimeUnit;

import app.config.EnvName;
import app.config.QugoEnvironmentConfig;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import datastore.PinDataStore;
import javax.inject.Provider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class AppComponent extends ApplicationComponentBase {

    /**
     * Set by its initializer before the constructor body runs, so every SwitchProvider created
     * below receives a non-null component.
     */
    public final AppComponent self = this;
    /**
     * Source of the application Context; ids 6, 7, 8, 22 and appSettingsDataStore() each pass it
     * to ApplicationContextModule_ProvideContextFactory.provideContext.
     */
    public final ApplicationContextModule appModule;
    /**
     * Id 1; always yields EnvName.Production, which appSettingsDataStore() hands to the settings
     * store.
     */
    public final Provider<EnvName> environmentProvider;
    /**
     * Id 0; the base URLs of ids 10, 14, 17, 20 and 21 all come from this one cached config, so
     * the stored environment is read at most once per component.
     */
    public final Provider<QugoEnvironmentConfig> envConfigProvider;
    /**
     * Ids 2, 3 and 4; each is built once and shared by the main client, the 60-second client and
     * the auth client.
     */
    public final Provider<AcceptHeaderInterceptor> acceptJsonInterceptorProvider;
    public final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<Json> jsonProvider;
    /**
     * Id 6; one token store shared by the access interceptor of id 12 and the refresh
     * authenticator of id 13.
     */
    public final Provider<TokenDataStore> tokenDataStoreProvider;
    public final Provider<LaunchOptionsDataStore> storageProvider;
    public final Provider<PinDataStore> configProvider;
    public final Provider<Interceptor> authInterceptorProvider;
    /**
     * Id 15, cached with SingleCheck; built by InterceptorFactory from the accept, user-agent and
     * logging interceptors, with no access interceptor or authenticator handed over, and read only
     * by id 14 in this class.
     */
    public final Provider<OkHttpClient> authRetrofitProvider;
    /**
     * Id 14; the AuthApi that id 13 passes to the refresh authenticator.
     */
    public final Provider<AuthApi> authApiProvider;
    /**
     * Id 16; a RemoteConfigRepositoryImpl, also passed to the refresh authenticator.
     */
    public final Provider<AdCardsSource> remoteConfigProvider;
    public final Provider<Authenticator> refreshAuthenticatorProvider;
    /**
     * Id 11; the main client with 20-second connect and read timeouts, used by the Retrofit
     * services of ids 10, 17 and 20.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<CatalogApi> paymentsApiProvider;
    public final Provider<ProfileApi> profileApiProvider;
    /**
     * Id 9; a CommonRepositoryImpl built over the CatalogApi and ProfileApi services.
     */
    public final Provider<RemoteDataSource> sessionProvider;
    /**
     * Id 18; the same interceptor chain and authenticator as id 11 but with 60-second timeouts,
     * read only by id 21.
     */
    public final Provider<OkHttpClient> plainOkHttpClientProvider;
    public final Provider<WorkmanApi> chatApiProvider;
    public final Provider<WorkmanFinalStepApi> fileApiProvider;
    /**
     * Id 19; a StepperRepositoryImpl over the ProfileApi, WorkmanApi and WorkmanFinalStepApi
     * services.
     */
    public final Provider<StepperRepository> jobsApiProvider;
    /**
     * Id 22; an ActionCounterDataStore on the application context.
     */
    public final Provider<ActionCounterDataStore> cryptoProvider;

    /**
     * The assignment order need not follow dependencies, because no get() runs here and each case
     * reads other provider fields only when it is first resolved, by which time the constructor
     * has set them all.
     */
    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        this.environmentProvider = DoubleCheck.provider(
                new SwitchProvider<EnvName>(self, 1)
        );
        this.envConfigProvider = DoubleCheck.provider(
                new SwitchProvider<QugoEnvironmentConfig>(self, 0)
        );
        this.acceptJsonInterceptorProvider = DoubleCheck.provider(
                new SwitchProvider<AcceptHeaderInterceptor>(self, 2)
        );
        this.userAgentInterceptorProvider = DoubleCheck.provider(
                new SwitchProvider<UserAgentInterceptor>(self, 3)
        );
        this.loggingInterceptorProvider = DoubleCheck.provider(
                new SwitchProvider<HttpLoggingInterceptor>(self, 4)
        );
        this.jsonProvider = DoubleCheck.provider(
                new SwitchProvider<Json>(self, 5)
        );
        this.tokenDataStoreProvider = DoubleCheck.provider(
                new SwitchProvider<TokenDataStore>(self, 6)
        );
        this.storageProvider = DoubleCheck.provider(
                new SwitchProvider<LaunchOptionsDataStore>(self, 7)
        );
        this.configProvider = DoubleCheck.provider(
                new SwitchProvider<PinDataStore>(self, 8)
        );
        this.authInterceptorProvider = DoubleCheck.provider(
                new SwitchProvider<Interceptor>(self, 12)
        );
        // SingleCheck is used here and for ids 14 and 10, where the others use DoubleCheck; the two wrappers
        // are not interchangeable without knowing how each caches.
        this.authRetrofitProvider = SingleCheck.provider(
                new SwitchProvider<OkHttpClient>(self, 15)
        );
        this.authApiProvider = SingleCheck.provider(
                new SwitchProvider<AuthApi>(self, 14)
        );
        this.remoteConfigProvider = DoubleCheck.provider(
                new SwitchProvider<AdCardsSource>(self, 16)
        );
        this.refreshAuthenticatorProvider = DoubleCheck.provider(
                new SwitchProvider<Authenticator>(self, 13)
        );
        this.okHttpClientProvider = DoubleCheck.provider(
                new SwitchProvider<OkHttpClient>(self, 11)
        );
        this.paymentsApiProvider = SingleCheck.provider(
                new SwitchProvider<CatalogApi>(self, 10)
        );
        this.profileApiProvider = DoubleCheck.provider(
                new SwitchProvider<ProfileApi>(self, 17)
        );
        this.sessionProvider = DoubleCheck.provider(
                new SwitchProvider<RemoteDataSource>(self, 9)
        );
        this.plainOkHttpClientProvider = DoubleCheck.provider(
                new SwitchProvider<OkHttpClient>(self, 18)
        );
        this.chatApiProvider = DoubleCheck.provider(
                new SwitchProvider<WorkmanApi>(self, 20)
        );
        this.fileApiProvider = DoubleCheck.provider(
                new SwitchProvider<WorkmanFinalStepApi>(self, 21)
        );
        this.jobsApiProvider = DoubleCheck.provider(
                new SwitchProvider<StepperRepository>(self, 19)
        );
        this.cryptoProvider = DoubleCheck.provider(
                new SwitchProvider<ActionCounterDataStore>(self, 22)
        );
    }

    /**
     * Makes a new AppSettingsDataStore on every call, with no caching; id 0 calls it at most once
     * per component because envConfigProvider caches its own result.
     */
    public static AppSettingsDataStore appSettingsDataStore(AppComponent component) {
        // getClass() only forces a null check, so a null component throws NullPointerException
        // before any work is done.
        component.getClass();
        Object companion = AppSettingsDataStore.Companion;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
        // A missing context fails here with NullPointerException instead of reaching the store.
        Preconditions.checkNotNullFromProvides(context);
        EnvName environment = component.environmentProvider.get();
        return new AppSettingsDataStore(context, environment);
    }

    @Override
    public ServiceBuilder retainedComponentBuilder() {
        return new ServiceBuilder(self);
    }

    /**
     * One Provider class serves every binding: providerId selects the case in get(), and each
     * case's unchecked cast holds only because the constructor pairs every id with the matching T.
     * It keeps no cache of its own, since the DoubleCheck or SingleCheck wrapper around it does
     * that.
     */
    public static final class SwitchProvider<T> implements Provider<T> {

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
                    // A server named by the app.backend.url system property serves every endpoint.
                    QugoEnvironmentConfig localConfig = QugoEnvironmentConfig.fromSystemProperty();
                    // On null, falls through to the stored environment.
                    if (localConfig != null) {
                        return (T) localConfig;
                    }
                    // The store is built with the environment of id 1, which is always Production.
                    AppSettingsDataStore settingsStore = AppComponent.appSettingsDataStore(appComponent);
                    // runBlocking runs the read task and waits for it, so the first envConfig
                    // request stalls its thread until storage answers.
                    ProvideEnvConfigCoroutine readTask = new ProvideEnvConfigCoroutine(settingsStore);
                    // blocks until the stored environment is read
                    EnvName environment;
                    // An interrupt during the wait is rethrown unchecked, with the
                    // InterruptedException as its cause.
                    try {
                        environment = (EnvName) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, readTask);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    // A null environment from storage stops here with an exception before
                    // getSubdomain() is called.
                    Intrinsics.checkNotNullParameter(environment, "environment");
                    String subdomain = environment.getSubdomain();
                    QugoEnvironmentConfig config;
                    if (subdomain != null) {
                        String apiUrl = "https://api." + subdomain + ".backend.example/";
                        String socketUrl = "https://ws." + subdomain + ".backend.example:443";
                        String edoUrl = "https://edo-light." + subdomain + ".backend.example/";
                        config = new QugoEnvironmentConfig("https://dev.backend.example/", apiUrl, socketUrl, edoUrl);
                    } else {
                        config = new QugoEnvironmentConfig();
                    }
                    return (T) config;
                }
                case 1:
                    // A fixed value that nothing stored or passed in can change.
                    return (T) EnvName.Production;
                case 2:
                    return (T) new AcceptHeaderInterceptor();
                case 3: {
                    // Example: release 13, manufacturer M and model X1 give
                    // com.example.app/1.12.11 #876 gms (Android 13; M X1).
                    String userAgent = "com.example.app/1.12.11 #876 gms (Android " + Build.VERSION.RELEASE + "; "
                            + Build.MANUFACTURER + " " + Build.MODEL + ")";
                    Preconditions.checkNotNullFromProvides(userAgent);
                    return (T) new UserAgentInterceptor(userAgent);
                }
                case 4: {
                    TaggedLogger logger = TaggedLogger.INSTANCE;
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
                    // BASIC logs only the request and response lines, with no headers or bodies.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    return (T) loggingInterceptor;
                }
                case 5: {
                    // Cached under id 5 and shared by the converters of ids 10, 14, 17, 20 and 21.
                    Json json = JsonConfig.INSTANCE.getJson();
                    Preconditions.checkNotNullFromProvides(json);
                    return (T) json;
                }
                // A new store per call, but the DoubleCheck wrapper keeps one per component; ids
                // 7, 8 and 22 follow the same pattern.
                case 6: {
                    Object companion = TokenDataStore.Companion;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new TokenDataStore(context);
                }
                case 7: {
                    Object companion = LaunchOptionsDataStore.Companion;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new LaunchOptionsDataStore(context);
                }
                case 8: {
                    Object companion = PinDataStore.Companion;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new PinDataStore(context);
                }
                case 9:
                    // Resolves ids 10 and 17 first if they are not built yet.
                    return (T) new CommonRepositoryImpl(
                            appComponent.paymentsApiProvider.get(),
                            appComponent.profileApiProvider.get()
                    );
                // Ids 17 and 20 repeat these steps for ProfileApi and WorkmanApi, and id 21
                // differs only in using the 60-second client of id 18.
                case 10: {
                    QugoEnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    Json json = appComponent.jsonProvider.get();
                    Intrinsics.checkNotNullParameter(envConfig, "envConfig");
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Intrinsics.checkNotNullParameter(json, "json");
                    // The converter gets this media type, so request and response bodies are
                    // encoded and decoded as JSON with the shared Json instance.
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // Retrofit rejects a base URL whose path does not end in a slash, so
                    // getOpenApi() must supply one.
                    retrofitBuilder.baseUrl(envConfig.getOpenApi());
                    retrofitBuilder.client(okHttpClient);
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    CatalogApi api = retrofitBuilder.build().create(CatalogApi.class);
                    Preconditions.checkNotNullFromProvides(api);
                    return (T) api;
                }
                case 11: {
                    // Resolving refreshAuthenticatorProvider also pulls in ids 13, 14 and 15, so
                    // building this client builds the auth API and its own client as well.
                    Interceptor authInterceptor = appComponent.authInterceptorProvider.get();
                    AcceptHeaderInterceptor acceptJsonInterceptor = appComponent.acceptJsonInterceptorProvider.get();
                    UserAgentInterceptor userAgentInterceptor = appComponent.userAgentInterceptorProvider.get();
                    HttpLoggingInterceptor loggingInterceptor = appComponent.loggingInterceptorProvider.get();
                    Authenticator refreshAuthenticator = appComponent.refreshAuthenticatorProvider.get();
                    Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
                    Intrinsics.checkNotNullParameter(acceptJsonInterceptor, "acceptJsonInterceptor");
                    Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
                    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                    Intrinsics.checkNotNullParameter(refreshAuthenticator, "refreshAuthenticator");
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // Interceptors run in the order they are added, from the auth interceptor to
                    // logging, so the logging interceptor sees the request after the earlier ones
                    // have changed it.
                    clientBuilder.addInterceptor(authInterceptor);
                    clientBuilder.addInterceptor(acceptJsonInterceptor);
                    clientBuilder.addInterceptor(userAgentInterceptor);
                    clientBuilder.addInterceptor(loggingInterceptor);
                    // OkHttp asks the authenticator for a retried request when a response comes
                    // back 401.
                    clientBuilder.authenticator(refreshAuthenticator);
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    // Both timeouts are 20 seconds here, while id 18 builds the same chain with
                    // 60.
                    clientBuilder.connectTimeout(20L, unit);
                    clientBuilder.readTimeout(20L, unit);
                    return (T) clientBuilder.build();
                }
                case 12: {
                    // This is the token store cached under id 6, the same one the refresh
                    // authenticator of id 13 uses.
                    TokenDataStore tokenDataStore = appComponent.tokenDataStoreProvider.get();
                    Intrinsics.checkNotNullParameter(tokenDataStore, "tokenDataStore");
                    return (T) new AccessInterceptorImpl(tokenDataStore);
                }
                case 13: {
                    // This builds the client of id 15, not id 11; if id 14 used id 11, resolving
                    // id 11 would need id 13 again and loop.
                    AuthApi authApi = appComponent.authApiProvider.get();
                    TokenDataStore tokenDataStore = appComponent.tokenDataStoreProvider.get();
                    AdCardsSource remoteConfigRepository = appComponent.remoteConfigProvider.get();
                    Intrinsics.checkNotNullParameter(authApi, "authApi");
                    Intrinsics.checkNotNullParameter(tokenDataStore, "tokenDataStore");
                    Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
                    return (T) new RefreshAuthenticatorImpl(authApi, tokenDataStore, remoteConfigRepository);
                }
                case 14:
                    // Uses the auth client of id 15 with the same config and Json as the other
                    // services.
                    return (T) AuthNetworkFactory.create(
                            appComponent.envConfigProvider.get(),
                            appComponent.authRetrofitProvider.get(),
                            appComponent.jsonProvider.get()
                    );
                case 15:
                    // Only the accept, user-agent and logging interceptors are passed, so no
                    // access token or refresh logic is handed to this client.
                    return (T) InterceptorFactory.create(
                            appComponent.acceptJsonInterceptorProvider.get(),
                            appComponent.userAgentInterceptorProvider.get(),
                            appComponent.loggingInterceptorProvider.get()
                    );
                case 16:
                    // Takes no inputs from the graph.
                    return (T) new RemoteConfigRepositoryImpl();
                case 17: {
                    QugoEnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    Json json = appComponent.jsonProvider.get();
                    Intrinsics.checkNotNullParameter(envConfig, "envConfig");
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Intrinsics.checkNotNullParameter(json, "json");
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(envConfig.getOpenApi());
                    retrofitBuilder.client(okHttpClient);
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    ProfileApi api = retrofitBuilder.build().create(ProfileApi.class);
                    Preconditions.checkNotNullFromProvides(api);
                    return (T) api;
                }
                case 18: {
                    Interceptor authInterceptor = appComponent.authInterceptorProvider.get();
                    AcceptHeaderInterceptor acceptJsonInterceptor = appComponent.acceptJsonInterceptorProvider.get();
                    UserAgentInterceptor userAgentInterceptor = appComponent.userAgentInterceptorProvider.get();
                    HttpLoggingInterceptor loggingInterceptor = appComponent.loggingInterceptorProvider.get();
                    Authenticator refreshAuthenticator = appComponent.refreshAuthenticatorProvider.get();
                    Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
                    Intrinsics.checkNotNullParameter(acceptJsonInterceptor, "acceptJsonInterceptor");
                    Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
                    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                    Intrinsics.checkNotNullParameter(refreshAuthenticator, "refreshAuthenticator");
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(authInterceptor);
                    clientBuilder.addInterceptor(acceptJsonInterceptor);
                    clientBuilder.addInterceptor(userAgentInterceptor);
                    clientBuilder.addInterceptor(loggingInterceptor);
                    clientBuilder.authenticator(refreshAuthenticator);
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    clientBuilder.connectTimeout(60L, unit);
                    clientBuilder.readTimeout(60L, unit);
                    return (T) clientBuilder.build();
                }
                case 19:
                    // Shares the ProfileApi of id 17 with id 9, plus the services of ids 20 and
                    // 21.
                    return (T) new StepperRepositoryImpl(
                            appComponent.profileApiProvider.get(),
                            appComponent.chatApiProvider.get(),
                            appComponent.fileApiProvider.get()
                    );
                case 20: {
                    QugoEnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    Json json = appComponent.jsonProvider.get();
                    Intrinsics.checkNotNullParameter(envConfig, "envConfig");
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Intrinsics.checkNotNullParameter(json, "json");
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(envConfig.getOpenApi());
                    retrofitBuilder.client(okHttpClient);
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    WorkmanApi api = retrofitBuilder.build().create(WorkmanApi.class);
                    Preconditions.checkNotNullFromProvides(api);
                    return (T) api;
                }
                case 21: {
                    QugoEnvironmentConfig envConfig = appComponent.envConfigProvider.get();
                    // The only service here built on the 60-second client.
                    OkHttpClient okHttpClient = appComponent.plainOkHttpClientProvider.get();
                    Json json = appComponent.jsonProvider.get();
                    Intrinsics.checkNotNullParameter(envConfig, "envConfig");
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Intrinsics.checkNotNullParameter(json, "json");
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(envConfig.getOpenApi());
                    retrofitBuilder.client(okHttpClient);
                    retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType));
                    WorkmanFinalStepApi api = retrofitBuilder.build().create(WorkmanFinalStepApi.class);
                    Preconditions.checkNotNullFromProvides(api);
                    return (T) api;
                }
                case 22: {
                    Object companion = ActionCounterDataStore.Companion;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new ActionCounterDataStore(context);
                }
                default:
                    // Reached only by an id with no case, which the constructor never passes; the
                    // id becomes the error's message.
                    throw new AssertionError(providerId);
            }
        }
    }
}
