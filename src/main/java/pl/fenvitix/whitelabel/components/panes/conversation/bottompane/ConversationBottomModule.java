package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;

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

@ScreenLayout(value = R.layout.pane_conversation_bottom)
public class ConversationBottomModule implements
    Converter<ProfileModule.ProfileComponent> {

  /**
   * Builds a new component on every call, layered on the given profile component.
   */
  @Override
  public Object convert(final ProfileModule.ProfileComponent profileComponent) {
    return ConversationBottomComponentImpl
        .builder()
        .profileComponent(profileComponent)
        .module(new ConversationBottomProvidesModule())
        .build();
  }

  public class ConversationBottomProvidesModule {

    Insets provideChatColors(
        final Context context) {
      return new Insets(
          Color.BLACK,
          ContextCompat.getColor(context, R.color.default_chat_background),
          Color.RED,
          Color.RED,
          ContextCompat.getColor(context, R.color.default_chat_foreground));
    }

    /**
     * A new empty list on every call, so nothing is shared between calls.
     */
    List<ScreenItem> provideMessageStatuses() {
      return new LinkedList<>();
    }

    /**
     * Returns null when the pictures directory is still missing after mkdirs, which makes
     * ProvideImageFilesFactory throw.
     */
    Pair<File, File> provideImageFiles(final org.joda.time.format.DateTimeFormatter clock) {
      final File picturesDir = Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_PICTURES);
      // The mkdirs result is ignored; isDirectory below covers both a newly made and an existing
      // directory.
      picturesDir.mkdirs();
      final String timeStamp = clock.a(org.joda.time.DateTime.now());
      if (picturesDir.isDirectory()) {
        // Both names share one timestamp, so each call gives a matched pair; two calls with the
        // same timestamp give the same paths.
        return new Pair<>(
            new File(picturesDir, "mint_t_" + timeStamp + ".jpg"),
            new File(picturesDir, "mint_" + timeStamp + ".jpg"));
      } else {
        return null;
      }
    }

    /**
     * Returns a fixed file path, not a directory, and does not create DCIM; every caller gets this
     * same file.
     */
    File provideCacheDir() {
      final File storageDir = Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_DCIM);
      return new File(storageDir, "CzaterTemp.jpg");
    }

    EmptyItem provideEmptyState() {
      return new EmptyItem(R.drawable.selector_empty_chat,
          R.drawable.selector_empty_chat);
    }

    String provideSendingStatus(
        final Context context) {
      return context.getString(R.string.conversations_status_sending);
    }
  }

  /**
   * The view casts the located service to this type, so that service must implement it.
   */
  public interface ConversationBottomComponent extends
      ProfileModule.ProfileComponent {

    void injectView(final ConversationBottomView view);

    ConversationBottomPresenter getPresenter5();
  }

}
