/*
 * Declares one GET whose query map carries every parameter. The reply parses into
 * MemoryTranslateResult.
 */
package mymemory;

import com.mg.translation.translate.vo.MemoryTranslateResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * api.mymemory.translated.net get (query q, langpair "src|tgt").
 */
public interface MyMemoryApi {
    @GET("get")
    Single<MemoryTranslateResult> translate(@QueryMap Map<String, String> params);
}
