package server;

import com.mg.translation.translate.vo.MeTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's own translation server (JSON body tl/fl/q, one answer line per q).
 */
public interface ServerTranslationApi {
    @POST("translate")
    Single<MeTranslateResult> translate(@Body Object body);
}
