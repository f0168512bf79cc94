package pl.fenvitix.whitelabel.adapters;

/** Marker interface without members. */
public interface Marker {
}
