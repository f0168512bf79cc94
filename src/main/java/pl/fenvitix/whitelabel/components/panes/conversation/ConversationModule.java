package pl.fenvitix.whitelabel.components.panes.conversation;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileModule;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;

@ScreenLayout(R.layout.pane_conversation)
public class ConversationModule
        implements Converter<ProfileModule.ProfileComponent> {


    /**
     * Each call builds a separate pane component with its own ConversationProviders instance.
     */
    @Override
    public Object convert(ProfileModule.ProfileComponent activityComponent) {
        return ConversationPaneComponent.builder()
                                        .setProfileComponent(activityComponent)
                                        .setProfileDependencies(new ConversationProviders())
                                        .getProfileDependencies();
    }

    public class ConversationProviders {
        Insets createChatTheme(Context context) {
            return new Insets(Color.BLACK,
                              android.support.v4.content.ContextCompat.getColor(context, R.color.default_chat_background),
                              Color.RED, Color.RED,
                              android.support.v4.content.ContextCompat.getColor(context, R.color.default_chat_foreground));

        }

        /**
         * Returns a new empty list on each call, so consumers never share one list.
         */
        List<ScreenItem> createMessageList() {
            return new LinkedList<>();
        }

        File createCameraFile() {
            File dcim = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            // The name is fixed, so every call points at the same file in the DCIM directory.
            File file = new File(dcim, "CzaterTemp.jpg");
            return file;
        }

        // Returns null when the pictures directory is not available.
        android.support.v4.util.Pair<File, File> createImagePaths(org.joda.time.format.DateTimeFormatter dateTimeFormatter) {
            File imgDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The result of mkdirs is ignored. The isDirectory check below covers both a newly
            // created and an already existing directory, and a failed create falls to the null
            // branch.
            imgDir.mkdirs();
            String timestamp = dateTimeFormatter.a(org.joda.time.DateTime.now());
            if (imgDir.isDirectory()) {
                // Both names share one timestamp and the pair holds the small file first. With a
                // formatted value T the files are mint_t_T.jpg and mint_T.jpg.
                File smallImage = new File(imgDir, "mint_t_" + timestamp + ".jpg");
                File largeImage = new File(imgDir, "mint_" + timestamp + ".jpg");
                return new android.support.v4.util.Pair<>(smallImage, largeImage);
            } else {
                return null;
            }
        }

        EmptyItem createEmptyState() {
            return new EmptyItem(R.drawable.selector_empty_chat, R.drawable.selector_empty_chat);
        }

        String createStatusText(Context context) {
            return context.getString(R.string.conversations_status_sending);
        }

    }

    public interface ConversationSubcomponent extends ProfileModule.ProfileComponent {
    }
}
