package pl.fenvitix.whitelabel.components.screens.signin.register.events;

/**
 * Asks the location pane to pulse its source selector. Carries no data.
 */
public class LocationHighlightEvent {
}
