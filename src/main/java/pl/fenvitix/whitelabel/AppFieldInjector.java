/*
 * Static setters for App's package-private injected fields, callable from other classes in the
 * same package. Each inject-prefixed method forwards to its set-prefixed twin, so both names write
 * the same field. No value is checked for null, and a second call overwrites the first.
 */
package pl.fenvitix.whitelabel;

import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;

public final class AppFieldInjector {
	public static void setAccountStore(App instance, SharedCore accountStore) {
		instance.accountStore = accountStore;
	}

	public static void setSessionStore(App instance, SharedUser sessionStore) {
		instance.sessionStore = sessionStore;
	}

	public static void setRetrofitService(App instance, RetrofitService retrofitService) {
		instance.retrofitService = retrofitService;
	}

	// Other names the generated components use for the setters above.
	public static void injectAccountStore(App instance, SharedCore accountStore) {
		setAccountStore(instance, accountStore);
	}
	public static void injectRetrofitService(App instance, RetrofitService retrofitService) {
		setRetrofitService(instance, retrofitService);
	}
	public static void injectSessionStore(App instance, SharedUser sessionStore) {
		setSessionStore(instance, sessionStore);
	}
}
