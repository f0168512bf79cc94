package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.models.rest.Avatar;

/**
 * Custom photos resolve to server endpoint URLs, built-in avatars to android.resource drawable
 * URIs.
 */
public class AvatarUrls {

  private final String customFullSizeUrlPrefix;
  private final String customUrlPrefix;
  private final String defaultAvatarUri;
  private final String drawableUriPrefix;

  public AvatarUrls(Context context) {
    customFullSizeUrlPrefix = context.getString(R.string.endpoint_url) + "avatars/fullSizeCustom/";
    customUrlPrefix = context.getString(R.string.endpoint_url) + "avatars/custom/";

    defaultAvatarUri =
        "android.resource://" + context.getPackageName() + "/drawable/" + "b";
    drawableUriPrefix = "android.resource://" + context.getPackageName() + "/drawable/";
  }

  public String customFullSizeUrl(String photoUuid) {
    return customFullSizeUrlPrefix + photoUuid;
  }

  public String customUrl(String photoUuid) {
    return customUrlPrefix + photoUuid;
  }

  /**
   * Returns the numeric avatar id (0 if not numeric) together with the full size avatar url.
   */
  public Pair<Integer, String> avatarIconAndUrl(Avatar avatar, String uuid) {
    // A non-null uuid takes precedence, and avatar is then not read.
    if (uuid != null) {
      return new Pair<>(parseAvatarId(uuid), customFullSizeUrlPrefix + uuid);
    }

    if ("CUSTOM".equals(avatar.getType())) {
      return new Pair<>(parseAvatarId(avatar.getId()), customFullSizeUrlPrefix + avatar.getId());
    } else {
      // Non-custom avatars get icon id 0 and a drawable URI such as ".../drawable/b3" for id "3".
      return new Pair<>(0, defaultAvatarUri + avatar.getId());
    }
  }

  /**
   * Same as avatarIconAndUrl; the horizontal list presenter calls it under this name.
   */
  public Pair<Integer, String> forAvatar(Avatar avatar, String uuid) {
    return avatarIconAndUrl(avatar, uuid);
  }

  public String fullSizeUrl(Avatar avatar, String uuid) {
    if (uuid != null) {
      return customFullSizeUrlPrefix + uuid;
    }
    return fullSizeUrl(avatar);
  }

  public String fullSizeUrl(Avatar avatar) {
    if ("CUSTOM".equals(avatar.getType())) {
      return customFullSizeUrlPrefix + avatar.getId();
    } else {
      return defaultAvatarUri + avatar.getId();
    }
  }

  /** Same as fullSizeUrl; the name some callers use. */
  public String avatarUrl(Avatar avatar, String uuid) {
    return fullSizeUrl(avatar, uuid);
  }

  /** Same as fullSizeUrl; the name some callers use. */
  public String avatarUrl(Avatar avatar) {
    return fullSizeUrl(avatar);
  }

  /** Same as fullSizeUrl; the name the profile screen presenter uses. */
  public String fullUrl(Avatar avatar) {
    return fullSizeUrl(avatar);
  }

  /** Full size url of a gallery picture; the profile screen presenter uses this name. */
  public String pictureUrl(String pictureId) {
    return customFullSizeUrl(pictureId);
  }

  /** Same as defaultAvatarDrawable; the profile screen presenter uses this name. */
  public int placeholder(String gender) {
    return defaultAvatarDrawable(gender);
  }

  public String thumbnailUrl(Avatar avatar, String uuid) {
    if (uuid != null) {
      return customUrlPrefix + uuid;
    }
    return thumbnailUrl(avatar);
  }

  public String thumbnailUrl(Avatar avatar) {
    // Only this overload accepts a null avatar, returning an empty string.
    if (avatar == null) {
      return "";
    }
    if ("CUSTOM".equals(avatar.getType())) {
      return customUrlPrefix + avatar.getId();
    } else {
      // Thumbnails use the bare id as drawable name, without the "b" prefix of full size URIs.
      return drawableUriPrefix + avatar.getId();
    }
  }

  public int defaultAvatarDrawable(String gender) {
    return "FEMALE".equals(gender) ? R.drawable.f1 : R.drawable.m1;
  }

  /**
   * Non-numeric ids such as UUIDs yield 0.
   */
  private int parseAvatarId(String avatarId) {
    try {
      return Integer.parseInt(avatarId);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public static byte[] compressToJpegBytes(Bitmap source) {
    // Starts at 105 so the first pass, after the decrement, compresses at quality 100.
    int maxQuality = 105;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    do {
      bos.reset();
      maxQuality -= 5;
      source.compress(Bitmap.CompressFormat.JPEG, maxQuality, bos);
    } while (bos.size() > 10000000 && maxQuality > 10);
    return bos.toByteArray();
  }

  public static boolean saveBitmapAsJpeg(Bitmap source, File dest, int quality)
      throws IOException {
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(dest);
      source.compress(Bitmap.CompressFormat.JPEG, quality, out);
      out.flush();
      // The finally block closes again only to cover failures before this line, ignoring its
      // exception.
      out.close();
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException ignored) {
        }
      }
    }
    // Returns true whenever no IOException was thrown.
    return true;
  }

  public static Bitmap scaleToFit(Bitmap source, int targetWidth, int targetHeight) {
    // Non-positive targets return the source bitmap unchanged.
    if (targetHeight <= 0 || targetWidth <= 0) {
      return source;
    }
    float sourceAspectRatio = (float) source.getWidth() / source.getHeight();
    float targetAspectRatio = (float) targetWidth / targetHeight;
    int scaledWidth;
    int scaledHeight;
    // Landscape targets fix the height, others the width, keeping the source ratio: a 400x200
    // source into 300x100 gives 200x100, into 100x300 gives 100x50.
    if (targetAspectRatio > 1) {
      scaledHeight = targetHeight;
      scaledWidth = (int) (targetHeight * sourceAspectRatio);
    } else {
      scaledHeight = (int) (targetWidth / sourceAspectRatio);
      scaledWidth = targetWidth;
    }
    return Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false);
  }

  /**
   * The avatar's thumbnail URL, under the name the message box uses.
   */
  public String mapAvatar(Avatar avatar) {
    return thumbnailUrl(avatar);
  }

  /**
   * The default avatar drawable for a gender, under the name the message box uses.
   */
  public int mapSex(String gender) {
    return defaultAvatarDrawable(gender);
  }

  /**
   * Same as scaleToFit and saveBitmapAsJpeg; the conversation presenters call them under these
   * names.
   */
  public static Bitmap scaleBitmap(Bitmap source, int targetWidth, int targetHeight) {
    return scaleToFit(source, targetWidth, targetHeight);
  }

  public static boolean saveBitmap(Bitmap source, File dest, int quality) throws IOException {
    return saveBitmapAsJpeg(source, dest, quality);
  }
}
