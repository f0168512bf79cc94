/*
 * Plays a bundled raw video on a loop inside a TextureView that listens to its own surface. When
 * the surface appears, the view enlarges its layout by 1.4 in both dimensions, wraps the texture
 * in a Surface, and prepares and starts a MediaPlayer on it. When the surface is destroyed, the
 * view shrinks its layout back and releases the Surface and the texture. The player is released
 * when the view leaves the window.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import java.io.IOException;
import java.net.URLDecoder;

import pl.fenvitix.czater.R;

public class IntroVideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

  private MediaPlayer mediaPlayer;
  private MediaPlayer.OnCompletionListener completionListener;
  private Surface surface;

  public IntroVideoTextureView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IntroVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Without this registration none of the surface callbacks below run, so no player is ever
    // created.
    setSurfaceTextureListener(this);
  }

  /**
   * The listener is only read when the player is created, so it must be set before the surface
   * becomes available.
   */
  public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
    completionListener = listener;
  }

  @Override
  protected void onDetachedFromWindow() {
    // The player is set to null after release so this block cannot release it twice.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    surface = new Surface(surfaceTexture);
    try {
      String uriRaw =
          "android.resource://" + getContext().getPackageName() + "/" + R.raw.video_splash;
      Uri uri = Uri.parse(URLDecoder.decode(uriRaw, "UTF-8"));
      final ViewGroup.LayoutParams lp = this.getLayoutParams();
      // Grows the view to 1.4 times its current size; for example, 1080 wide becomes 1512.
      // onSurfaceTextureDestroyed divides by 1.4 to undo this.
      lp.height = (int) (getHeight() * 1.4);
      lp.width = (int) (getWidth() * 1.4);
      setLayoutParams(lp);
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setOnCompletionListener(completionListener);
      mediaPlayer.setLooping(true);
      mediaPlayer.setDataSource(getContext(), uri);
      mediaPlayer.setSurface(surface);
      // prepare() blocks until the local resource is ready, and start() is only valid after it.
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
      // Returns the player to its idle state after a call made in the wrong state.
      mediaPlayer.reset();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    final ViewGroup.LayoutParams lp = this.getLayoutParams();
    // Integer truncation can leave the size a pixel off after undoing the growth; for example,
    // 1512/1.4 gives 1080, but 1511 gives 1079.
    lp.height = (int) (getHeight() / 1.4);
    lp.width = (int) (getWidth() / 1.4);
    setLayoutParams(lp);
    if (surface != null) {
      surface.release();
      surface = null;
    }
    surfaceTexture.release();
    // Returning true means no more rendering happens into this texture after this call.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
  }
}
