/*
 * Retrofit interface returning RxJava observables for two place lookups. Autocomplete takes typed
 * text, and details takes a place id from those results. Both fix the language in the path.
 */
package pl.fenvitix.whitelabel.network;

import rx.Observable;

import pl.fenvitix.whitelabel.models.rest.ResponseMapAutocomplete;
import pl.fenvitix.whitelabel.models.rest.ResponseMapPlaceDetails;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleMapsRetrofitService {

    /**
     * The fixed types parameter limits suggestions to cities. Region and language are also fixed.
     */
    @GET("autocomplete/json?key=YOUR_GOOGLE_API_KEY&language=pl&region=PL&types=(cities)")
    Observable<ResponseMapAutocomplete> placeAutocomplete(@Query("input") String query);

    @GET("details/json?key=YOUR_GOOGLE_API_KEY&language=pl")
    Observable<ResponseMapPlaceDetails> placeDetails(@Query("placeid") String placeId);
}
