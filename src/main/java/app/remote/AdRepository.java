/*
 * Hands the ad-config Single from the shared ApiServices proxy to a new ResultObserver and returns
 * that observer's LiveData.
 */
package app.remote;

import androidx.lifecycle.LiveData;

import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.ResultObserver;
import com.mg.chat.vo.AdVO;

public class AdRepository {
    public LiveData<HttpResult<AdVO>> getAdConfig() {
        return new ResultObserver<AdVO>().load(ApiServices.getInstance().getAdApi().getAdConfig()).getLiveData();
    }
}
