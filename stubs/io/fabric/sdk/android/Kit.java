// Stand-in for io.fabric.sdk.android.Kit (Fabric), written from the app's caller (App.onCreate passes kits
// to Fabric.with) because no registry here serves Fabric. A kit only names itself for Fabric's log line.
package io.fabric.sdk.android;

public abstract class Kit {

    public abstract String getIdentifier();
}
