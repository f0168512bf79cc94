package pl.fenvitix.whitelabel.databinding;

/**
 * Flow key base of ConversationEmptyPane. Like the other pane keys it is a flow.ClassKey, so two
 * keys of the same class are equal.
 */
public abstract class BaseScreenModule extends flow.ClassKey {
}
