// Stand-in for com.github.javiersantos.appupdater.objects.Update (AppUpdater), written from the app's caller
// (activity/main/MainActivityPresenter) because no registry here serves AppUpdater. The latest version that
// AppUpdaterUtils compared against.
package com.github.javiersantos.appupdater.objects;

public class Update {

    private final String latestVersion;
    private final Integer latestVersionCode;

    public Update(String latestVersion, Integer latestVersionCode) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
    }
}
