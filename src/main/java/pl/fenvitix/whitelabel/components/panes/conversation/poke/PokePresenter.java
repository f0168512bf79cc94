/*
 * Shows a poke pane in a conversation: the current user's avatar beside the poked user's avatar,
 * the match texts and an SVG poke image. The poke item comes in through setPoke. onCreate builds a
 * Glide SVG pipeline and subscribes to a subject that starts a profile fetch on the io scheduler.
 * The profile becomes an avatar URL, and bindPokeView then fills every image and text on the main
 * thread, reading the stored poke at that moment.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.Glide;

import java.io.InputStream;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.poke.item.PokeItem;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.svg.SvgDecoder;
import pl.fenvitix.whitelabel.svg.SvgDrawableTranscoder;
import pl.fenvitix.whitelabel.svg.SvgSoftwareLayerSetter;
import pl.fenvitix.whitelabel.utils.AvatarUrls;

public class PokePresenter extends LifecycleComponent<ConversationPokeView> {

    ApiService profileRepository;
    EventBus preferences;
    AvatarUrls avatarUrlResolver;
    Context context;

    /**
     * Starts with true, so subscribing in onCreate fires a profile fetch at once; any later value
     * would fetch the profile again.
     */
    private rx.subjects.BehaviorSubject<Boolean> pokeSubject = rx.subjects.BehaviorSubject.create(true);
    /**
     * Read only in bindPokeView, so setPoke must run before the first profile result is delivered,
     * or that call dereferences null.
     */
    private PokeItem poke;

    PokePresenter() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationPokeView pokeView = getView();
        Context context = pokeView.getContext();

        // SVG pipeline: a Uri is opened as a stream, decoded by SvgDecoder into an SVG and
        // transcoded to a PictureDrawable. StreamEncoder writes the raw source to disk, and the
        // FileToStreamDecoder cache decoder decodes it from there.
        final com.bumptech.glide.GenericRequestBuilder requestBuilder = Glide
                 .with(context)
                 .using(com.bumptech.glide.Glide.buildStreamModelLoader(Uri.class, context), InputStream.class)
                 .from(Uri.class).as(com.caverock.androidsvg.SVG.class)
                 .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                 .sourceEncoder(new StreamEncoder())
                 .cacheDecoder(new com.bumptech.glide.load.resource.file.FileToStreamDecoder<>(new SvgDecoder()))
                 .placeholder(android.support.v4.content.ContextCompat
                            .getDrawable(context, R.drawable.selector_zaczepka_50_m))
                 .decoder(new SvgDecoder())
                 .animate(android.R.anim.fade_in)
                 .listener(new SvgSoftwareLayerSetter());

        addLoadSubscription(pokeSubject
                 .flatMap(this::fetchAvatarUrl)
                 .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                 .subscribe((rx.functions.Action1<String>) avatarUrl -> bindPokeView(context,
                                              pokeView,
                                              requestBuilder,
                                              avatarUrl)));
    }

    /**
     * The emitted Boolean is not read; every value just starts a new profile request, subscribed
     * on the io scheduler.
     */
    private rx.Observable<String> fetchAvatarUrl(Boolean loaded) {
        return profileRepository.getMyProfile()
                     .subscribeOn(rx.schedulers.Schedulers.io())
                     .onErrorResumeNext(PokePresenter::nullOnError)
                     .map(this::resolveAvatar);
    }

    /**
     * Turns any profile failure into a single null profile, so the stream does not error and the
     * pane still binds, with a null avatar URL.
     */
    private static rx.Observable<MyProfile> nullOnError(Throwable error) {
        return rx.Observable.just(((MyProfile)null));
    }

    private String resolveAvatar(MyProfile profile) {
        return profile == null
               ? null
               : avatarUrlResolver.fullSizeUrl(profile.getAvatar());
    }

    private void bindPokeView(Context context,
                              ConversationPokeView pokeView,
                              com.bumptech.glide.GenericRequestBuilder requestBuilder,
                              String avatarUrl) {

        Glide.with(context)
             .load(avatarUrl)
             .asBitmap()
             .into(pokeView.binding.myAvatarImage);

        Glide.with(context)
             .load(poke.getAvatarUrl())
             .asBitmap()
             .into(pokeView.binding.pokeAvatarImage);

        pokeView.binding.matchText.setText(poke.getMatchText());
        pokeView.binding.matchingOnChatText.setText(context.getString(R.string.poke_matching_on_chat, poke.getMatchValue()));

        // SOURCE caches the downloaded SVG bytes rather than the drawable, which matches the
        // source encoder and cache decoder set up in onCreate.
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .load(poke.getImageUri())
                .into(pokeView.binding.pokeImage);

    }

    @Override
    protected void onBind(mortar.MortarScope component) {
        super.onBind(component);
    }

    public void setPoke(final PokeItem poke) {
        this.poke = poke;
    }

}
