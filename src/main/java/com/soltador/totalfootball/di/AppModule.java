/*
 * Declares the app-wide objects for Dagger: the AppController passed in at construction, the
 * preferences and database instances, and a Retrofit NetworkService. Every provider here is marked
 * @Singleton, so a component built from this module creates each object once. The database depends
 * on the held controller's application context, and the network service reads its base URL from
 * the stored preferences when it is first built.
 */
package com.soltador.totalfootball.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.HttpCaches;
import com.soltador.totalfootball.model.repository.NetworkService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

	/**
	 * provideAppController and provideDatabase both read this, so a module built with null fails
	 * when the database is requested.
	 */
	private AppController appController;

	public AppModule(AppController appController) {
		this.appController = appController;
	}

	@Provides
	@Singleton
	AppController provideAppController() {
		return appController;
	}

	@Provides
	@Singleton
	AppPreferences providePreferences() {
		return AppPreferences.getInstance();
	}

	@Provides
	@Singleton
	AppDatabase provideDatabase() {
		return AppDatabase.getInstance(appController.getApplicationContext());
	}

	@Provides
	@Singleton
	NetworkService provideNetworkService() {
		// All three timeouts are two minutes. OkHttp runs application interceptors in the order
		// added, and runs the network interceptor only on calls that reach the network.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.readTimeout(2, TimeUnit.MINUTES)
				.connectTimeout(2, TimeUnit.MINUTES)
				.writeTimeout(2, TimeUnit.MINUTES)
				.addInterceptor(HttpCaches.createLoggingInterceptor())
				.addInterceptor(HttpCaches.createOfflineCacheInterceptor())
				.addNetworkInterceptor(HttpCaches.createNetworkCacheInterceptor())
				.cache(HttpCaches.createHttpCache())
				.build();

		// The stored setting, when there is one, points the app at another server.
		String baseUrl = AppPreferences.getInstance().getString("key_api_base_url");
		// Retrofit requires the base URL to end with '/', so a stored value must too. Gson
		// converts bodies, and the RxJava2 adapter lets interface methods return Rx types.
		return new Retrofit.Builder()
				.baseUrl(baseUrl != null ? baseUrl : "http://203.0.113.10:8080/app/rest/")
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build()
				.create(NetworkService.class);
	}
}
