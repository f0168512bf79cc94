package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;

import com.a.a.d.c.o;
import com.a.a.g_2;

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

/**
 * Poke pane presenter. It shows the user's own avatar, the poke's avatar, the match texts and the
 * poke image, which goes through the SVG request chain.
 */
public class PokePresenter extends LifecycleComponent<ConversationPokeView> {

    ApiService profileRepository;
    EventBus preferences;
    AvatarUrls avatarUrlResolver;
    Context context;

    /**
     * fetchAvatarUrl ignores the Boolean it receives, so each value pushed here only triggers a
     * fresh profile lookup and rebind.
     */
    private j.i.a_2<Boolean> pokeSubject = j.i.a_2.b(true);
    /**
     * Must be set through setPoke before bindPokeView runs, because it is read there without a
     * null check.
     */
    private PokeItem poke;

    PokePresenter() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationPokeView pokeView = getView();
        Context context = pokeView.getContext();

        // Built once per onCreate and reused in bindPokeView, only for the poke image. The user
        // and poke avatars use plain requests.
        final com.a.a.e_2 requestBuilder = g_2
                 .b(context)
                 .a(com.a.a.g_2.a(Uri.class, context), InputStream.class)
                 .a(Uri.class).a(com.b.a.c_2.class)
                 .a(new SvgDrawableTranscoder(), PictureDrawable.class)
                 .b(new o())
                 .c(new com.a.a.d.d.c.c_2<>(new SvgDecoder()))
                 .b(android.support.v4.content.b_2
                            .a(context, R.drawable.selector_zaczepka_50_m))
                 .d(new SvgDecoder())
                 .f(android.R.anim.fade_in)
                 .b(new SvgSoftwareLayerSetter());

        // The profile is fetched through fetchAvatarUrl and the view is bound with the resulting
        // URL, which may be null.
        addLoadSubscription(pokeSubject
                 .d(this::fetchAvatarUrl)
                 .a(j.a.b.a_2.a())
                 .b((j.c.b_2<String>) avatarUrl -> bindPokeView(context,
                                              pokeView,
                                              requestBuilder,
                                              avatarUrl)));
    }

    /**
     * Errors from getMyProfile become a null profile, so a failed fetch still reaches bindPokeView
     * with a null URL instead of ending the chain.
     */
    private j.f_2<String> fetchAvatarUrl(Boolean loaded) {
        return profileRepository.getMyProfile()
                     .b(j.h.a_2.c())
                     .f(PokePresenter::nullOnError)
                     .e(this::resolveAvatar);
    }

    private static j.f_2<MyProfile> nullOnError(Throwable error) {
        return j.f_2.a(((MyProfile)null));
    }

    /**
     * A null profile, for example after a failed fetch, gives a null URL rather than an exception.
     */
    private String resolveAvatar(MyProfile profile) {
        return profile == null
               ? null
               : avatarUrlResolver.fullSizeUrl(profile.getAvatar());
    }

    /**
     * avatarUrl can be null when the profile fetch failed.
     */
    private void bindPokeView(Context context,
                              ConversationPokeView pokeView,
                              com.a.a.e_2 requestBuilder,
                              String avatarUrl) {

        g_2.b(context)
             .a(avatarUrl)
             .j()
             .a(pokeView.binding.myAvatarImage);

        g_2.b(context)
             .a(poke.getAvatarUrl())
             .j()
             .a(pokeView.binding.pokeAvatarImage);

        pokeView.binding.matchText.setText(poke.getMatchText());
        pokeView.binding.matchingOnChatText.setText(context.getString(R.string.poke_matching_on_chat, poke.getMatchValue()));

        requestBuilder.b(com.a.a.d.b.b_2.SOURCE)
                .b(poke.getImageUri())
                .a(pokeView.binding.pokeImage);

    }

    @Override
    protected void onBind(f.b_2 component) {
        super.onBind(component);
    }

    public void setPoke(final PokeItem poke) {
        this.poke = poke;
    }

}
