/*
 * Fetches the task list and reports finished tasks through the shared TaskApi proxy, returning
 * each response as LiveData from a new ResultObserver.
 */
package app.remote;

import androidx.lifecycle.LiveData;

import com.mg.base.GsonUtils;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.ResultObserver;
import com.mg.chat.data.req.TaskFinishReq;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.chat.module.task.DayVO;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskRepository {

    /**
     * 获取任务列表
     */
    public LiveData<HttpResult<List<DayVO>>> getDayList() {
        return new ResultObserver<List<DayVO>>().load(ApiServices.getInstance().getTaskApi().getTaskList()).getLiveData();
    }

    /**
     * 添加任务记录
     */
    public LiveData<HttpResult<UserLoginResult>> addTaskRecord(TaskFinishReq taskFinishReq) {
        ResultObserver<UserLoginResult> resultObserver = new ResultObserver<UserLoginResult>();
        // The request object is serialized to JSON with GsonUtils.toJson2 and sent as a UTF-8 JSON
        // body, since addTaskRecord takes a raw RequestBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(taskFinishReq));
        return resultObserver.load(ApiServices.getInstance().getTaskApi().addTaskRecord(requestBody)).getLiveData();
    }
}
