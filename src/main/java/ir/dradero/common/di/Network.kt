/*
 * Wires the app's network layer as a Dagger module. Two Retrofit instances are told apart by
 * @Named qualifiers: "normal" serves MovieApi and AuthApi, and "wp" serves MemberShipApi under the
 * wp-json path. Each API interface is created once and wrapped in its repository implementation,
 * and every provider is a singleton. Both Retrofit instances share one base URL read from a JVM
 * property, but each gets its own OkHttpClient and Gson converter.
 */
package ir.dradero.common.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import ir.dradero.common.network.AuthApi
import ir.dradero.common.network.MemberShipApi
import ir.dradero.common.network.MovieApi
import ir.dradero.common.network.auth.BasicAuthInterceptor
import ir.dradero.common.network.json.catalogGson
import ir.dradero.common.repository.auth.AuthRepo
import ir.dradero.common.repository.auth.AuthRepoImpl
import ir.dradero.common.repository.member_ship.MemberShipRepo
import ir.dradero.common.repository.member_ship.MemberShipRepoImpl
import ir.dradero.common.repository.movie.MovieRepo
import ir.dradero.common.repository.movie.MovieRepoImpl
import ir.dradero.common.utils.DnsSelector
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class Network {
    val baseUrl = System.getProperty("dradero.catalog.url", "https://catalog.example/")

    /**
     * MovieApi and AuthApi share the "normal" Retrofit, so they share its client, timeouts, DNS
     * and catalog Gson.
     */
    @Provides
    @Singleton
    fun provideMovieApi(
        @Named("normal")
        retrofit: Retrofit,
    ): MovieApi = retrofit.create(MovieApi::class.java)

    @Provides
    @Singleton
    fun provideAuthApi(
        @Named("normal") retrofit: Retrofit,
    ): AuthApi = retrofit.create(AuthApi::class.java)

    /**
     * MemberShipApi alone uses the "wp" Retrofit and its BasicAuthInterceptor.
     */
    @Provides
    @Singleton
    fun provideMemberShipApi(
        @Named("wp") retrofit: Retrofit,
    ): MemberShipApi = retrofit.create(MemberShipApi::class.java)

    /**
     * Repositories receive the singleton API instances, so each repository type has one instance
     * built over one API object.
     */
    @Provides
    @Singleton
    fun provideMovieRepo(movieApi: MovieApi): MovieRepo = MovieRepoImpl(movieApi)

    @Provides
    @Singleton
    fun provideAuthRepo(
        authApi: AuthApi,
    ): AuthRepo = AuthRepoImpl(authApi)

    @Provides
    @Singleton
    fun provideMemberShipRepo(
        memberShipApi: MemberShipApi,
    ): MemberShipRepo = MemberShipRepoImpl(memberShipApi)

    @Provides
    @Singleton
    @Named("normal")
    fun provideClient(
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        // The Authorization header is redacted so credentials never reach the log. Logging stays
        // off unless the JVM property dradero.http.debug is "true".
        val logInterceptor = HttpLoggingInterceptor().apply {
            this.redactHeader("Authorization")
            level =
                if (System.getProperty("dradero.http.debug", "false").toBoolean()) HttpLoggingInterceptor.Level.BASIC
                else HttpLoggingInterceptor.Level.NONE
        }
        // callTimeout bounds the whole call, including DNS, connecting, reading and any retries.
        // For example, a 15 s connect followed by a 30 s read already reaches the 45 s cap.
        val client = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .callTimeout(45, TimeUnit.SECONDS)
            .addInterceptor(logInterceptor)
            .dns(DnsSelector())
            .retryOnConnectionFailure(true)
            .build()
        // The catalog converter uses catalogGson(), while the membership client uses a default
        // Gson. Each API's JSON is therefore parsed with a different configuration.
        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(catalogGson()))
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @Named("wp")
    fun provideMemberShipClient(): Retrofit {
        // This logger is built the same way as the one in provideClient, with the same redaction
        // and the same debug property.
        val logInterceptor = HttpLoggingInterceptor().apply {
            this.redactHeader("Authorization")
            level =
                if (System.getProperty("dradero.http.debug", "false").toBoolean()) HttpLoggingInterceptor.Level.BASIC
                else HttpLoggingInterceptor.Level.NONE
        }
        val client = OkHttpClient
            .Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .callTimeout(45,TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"))
            .addInterceptor(logInterceptor)
            .build()
        // Concatenation, not URL resolution: a base URL missing its trailing "/" would glue
        // "wp-json/" onto the last path segment.
        return Retrofit
            .Builder()
            .baseUrl(baseUrl + "wp-json/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}
