package errors;

import com.google.gson.JsonParseException;
import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Maps any failure of a call to an ApiException. A server error keeps the server's code (so
 * callers can tell 401 apart), an HTTP error keeps its status.
 */
public class ApiErrors {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    public static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof ServerException) {
            return new ApiException(e, ((ServerException) e).getCode(), e.getMessage());
        }
        if (e instanceof HttpException) {
            return new ApiException(e, ((HttpException) e).code(), e.getMessage());
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
