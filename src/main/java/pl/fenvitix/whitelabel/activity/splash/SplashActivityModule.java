/*
 * Empty module class; SplashActivity passes a new instance to its component builder.
 */
package pl.fenvitix.whitelabel.activity.splash;

public class SplashActivityModule {

}
