/*
 * Empty marker sent on the event bus after a photo is picked or dropped; receivers re-read state
 * themselves.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.selection;

public class SelectionChangedEvent {
}
