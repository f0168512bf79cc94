package pl.fenvitix.whitelabel.events;

/**
 * Asks the shown profile to collapse its conversation pane. Carries no data; the type itself is the
 * whole message.
 */
public class CollapseEvent {
}
