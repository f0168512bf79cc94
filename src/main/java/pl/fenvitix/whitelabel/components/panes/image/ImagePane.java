package pl.fenvitix.whitelabel.components.panes.image;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileModule;

/**
 * Pane model holding a visibility flag and an image URL. Two panes are equal when both fields
 * match.
 */
@ScreenLayout(layout = R.layout.pane_image)
public class ImagePane implements Converter<ProfileModule.ProfileComponent> {

  private final boolean visible;
  private final String url;

  public ImagePane(boolean visible, String url) {
    this.visible = visible;
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public Object convert(ProfileModule.ProfileComponent component) {
    return ImagePaneComponent.builder()
                                   .profileComponent(component)
                                   .imagePaneArgs(new ImagePaneArgs())
                                   .build();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ImagePane imagePane = (ImagePane) o;
    if (visible != imagePane.visible) return false;
    return url.equals(imagePane.url);
  }

  @Override
  public int hashCode() {
    // For example, url "a" hashes to 97, giving 31*97+1 = 3008 when visible and 3007 when not.
    int result = url.hashCode();
    result = 31 * result + (visible ? 1 : 0);
    return result;
  }

  public interface ImagePaneComponent extends ProfileModule.ProfileComponent {

    void inject(ImageView imageView);

  }

  /**
   * A non-static inner class that reads the enclosing pane's fields, so each instance belongs to
   * one ImagePane.
   */
  public class ImagePaneArgs {

    String getUrl() {
      return url;
    }

    boolean isVisible() {
      return visible;
    }

    ImagePane getPane() {
      return ImagePane.this;
    }

  }
}
