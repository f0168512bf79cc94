/*
 * Retrofit interface fetching the token owner's recent media as RxJava observables. The second
 * overload adds max_id for paging past earlier results.
 */
package pl.fenvitix.whitelabel.network;

import rx.Observable;

import pl.fenvitix.whitelabel.models.instagram.ResponseMedia;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramService {
    @GET("users/self/media/recent/")
    Observable<ResponseMedia> recentMedia(@Query("access_token") String token, @Query("count") int count);

    @GET("users/self/media/recent/")
    Observable<ResponseMedia> recentMedia(@Query("access_token") String token, @Query("count") int count, @Query("max_id") String max_id);
}
