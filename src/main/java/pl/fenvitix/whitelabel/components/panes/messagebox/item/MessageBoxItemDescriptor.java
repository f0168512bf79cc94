/*
 * Describes the message box item screen. convert builds the item's dependency component from the
 * parent message box component and supplies a new ListEventNames as the item module. The nested
 * component interface adds view injection and routes four inherited getters to its own getters
 * through default methods. ListEventNames turns a numeric list type into a click event name.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_message_box_item)
public class MessageBoxItemDescriptor implements Converter<MessageBoxPane.MessageBoxComponent> {
	@Override
	public Object convert(MessageBoxPane.MessageBoxComponent screenComponent) {
		return DaggerMessageBoxItemComponent.builder()
				.messageBoxComponent(screenComponent)
				.messageBoxItemModule(new ListEventNames())
				.build();
	}

	public interface MessageBoxItemComponent extends MessageBoxPane.MessageBoxComponent {
		void inject(MessageBoxItemView view);

		// Getter names DaggerMessageBoxItemComponent implements, joined to the rings.
		pl.fenvitix.whitelabel.bus.EventBus getEventBus();

		java.util.concurrent.atomic.AtomicBoolean getFirstFlag();

		java.util.concurrent.atomic.AtomicBoolean getSecondFlag();

		pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPresenter getMessageBoxPresenter();

		@Override
		default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
			return getEventBus();
		}

		@Override
		default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
			return getFirstFlag();
		}

		@Override
		default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
			return getSecondFlag();
		}

		@Override
		default pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPresenter getPresenter7() {
			return getMessageBoxPresenter();
		}
	}

	public static final class ListEventNames {
		/**
		 * Types 1 to 5 select named lists, and any other value, including 0 or a negative, falls
		 * back to the inbox name, so the result is never null. For example, 3 gives
		 * pokesOutList:click and 9 gives inboxList:click.
		 */
		String eventForList(int type) {
			switch (type) {
				case 1:
					return "blockedList:click";

				case 2:
					return "favouritesList:click";

				case 3:
					return "pokesOutList:click";

				case 4:
					return "pokesInList:click";

				case 5:
					return "remindersList:click";

				default:
					return "inboxList:click";
			}
		}
	}
}
