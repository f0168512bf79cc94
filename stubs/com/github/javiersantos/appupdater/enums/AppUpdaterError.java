// Stand-in for com.github.javiersantos.appupdater.enums.AppUpdaterError (AppUpdater), written from the
// app's caller (activity/main/MainActivityPresenter) because no registry here serves AppUpdater.
// UPDATE_VARIES_BY_DEVICE: the installed or the "latest" version could not be read as a version.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    UPDATE_VARIES_BY_DEVICE
}
