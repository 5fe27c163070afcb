/*
 * Retrofit interface declaring each server endpoint as an RxJava Observable. Lists, profile and
 * article calls return the data/meta envelope; auth, code and like-status calls return their body
 * type directly; Void calls expect no body.
 */
package fm.yue.android.api;

import java.util.ArrayList;
import java.util.List;

import fm.yue.android.model.AppUpdate;
import fm.yue.android.model.Article;
import fm.yue.android.model.AuthToken;
import fm.yue.android.model.City;
import fm.yue.android.model.Province;
import fm.yue.android.model.Code;
import fm.yue.android.model.LikeStatus;
import fm.yue.android.model.UserProfile;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @GET("province")
    Observable<ApiResponse<List<Province>>> getProvinces();

    @GET("city/{id}")
    Observable<ApiResponse<List<City>>> getCities(@Path("id") long provinceId);

    /**
     * Version check sent with the query keys version, device_id and pack. VersionRequestFunc
     * passes "app" as pack.
     */
    @GET("version/android")
    Observable<ApiResponse<AppUpdate>> getLatestVersion(@Query("version") String version,
                                                        @Query("device_id") String deviceId,
                                                        @Query("pack") String pack);

    /**
     * Posts the phone number as a form field to request the verification code that register takes.
     */
    @FormUrlEncoded
    @POST("generate_code")
    Observable<Code> generateCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("register")
    Observable<AuthToken> register(@Field("phone") String phone,
                                   @Field("code") String code,
                                   @Field("password") String password);

    /**
     * Returns an AuthToken, which LoginTokenSubscriber can store.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<AuthToken> login(@Field("phone") String phone,
                                @Field("password") String password);

    /**
     * Code request for a password reset. resetPassword then posts phone, code and new password to
     * the same path that changePassword reaches with PUT.
     */
    @FormUrlEncoded
    @POST("password/change_code")
    Observable<Code> generateChangeCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("password")
    Observable<Void> resetPassword(@Field("phone") String phone,
                                   @Field("code") String code,
                                   @Field("password") String newPassword);

    @FormUrlEncoded
    @PUT("password")
    Observable<Void> changePassword(@Field("old_password") String password,
                                    @Field("password") String newPassword);

    /**
     * Called by TokenRefreshFunc after a 401. The new token is saved and the failed request
     * retried.
     */
    @GET("me/refreshToken")
    Observable<AuthToken> refreshToken();

    @GET("me/profile")
    Observable<ApiResponse<UserProfile>> getProfile();

    @FormUrlEncoded
    @PATCH("me/nickname")
    Observable<ApiResponse<UserProfile>> updateNickname(@Field("nickname") String nickname);

    @FormUrlEncoded
    @PATCH("me/location")
    Observable<ApiResponse<UserProfile>> updateLocation(@Field("location") String location);

    @FormUrlEncoded
    @PATCH("me/gender")
    Observable<ApiResponse<UserProfile>> updateGender(@Field("gender") int gender);

    @FormUrlEncoded
    @PATCH("me/birthday")
    Observable<ApiResponse<UserProfile>> updateBirthday(@Field("birthday") String birthday);

    /**
     * Multipart upload of a single prebuilt part, so the caller sets the form field name and
     * content type on that part.
     */
    @Multipart
    @POST("me/avatar")
    Observable<ApiResponse<UserProfile>> uploadAvatar(@Part MultipartBody.Part body);

    /**
     * Paged liked list; the page size goes out under the query key per_pager.
     */
    @GET("me/liked_articles")
    Observable<ApiResponse<ArrayList<Article>>> getLikedArticles(@Query("page") int page,
                                                                 @Query("per_pager") int pageSize);

    /**
     * Both latest and random identify the device by device_id.
     */
    @GET("article/latest")
    Observable<ApiResponse<Article>> getLatestArticle(@Query("device_id") String deviceId);

    @GET("article/random")
    Observable<ApiResponse<Article>> getRandomArticle(@Query("device_id") String deviceId);

    @GET("article/{id}")
    Observable<ApiResponse<Article>> getArticle(@Path("id") long articleId);

    /**
     * Reports a read, with scrolled sent as 1 or 0 and progress as a float, as
     * ReadMarker.submitPending builds them.
     */
    @FormUrlEncoded
    @POST("article/{id}/read")
    Observable<Void> markArticleRead(@Path("id") long articleId,
                                     @Field("device_id") String deviceId,
                                     @Field("scrolled") int scrolled,
                                     @Field("progress") float progress);

    /**
     * Like and unlike share the me/like path and differ only by HTTP method, PUT versus DELETE.
     */
    @PUT("me/like/{id}")
    Observable<Void> likeArticle(@Path("id") long articleId);

    @DELETE("me/like/{id}")
    Observable<Void> unlikeArticle(@Path("id") long articleId);

    /**
     * The LikeStatus result feeds FavoriteCheckSubscriber's toggle.
     */
    @GET("me/isliked/{id}")
    Observable<LikeStatus> isArticleLiked(@Path("id") long articleId);

}
