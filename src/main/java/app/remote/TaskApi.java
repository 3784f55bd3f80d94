/*
 * Declares task endpoints: a body-less POST returning the task list as DayVO items, and a POST
 * reporting a completed task that returns UserLoginResult.
 */
package app.remote;

import com.mg.base.http.http.HttpResult;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.chat.module.task.DayVO;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskApi{
    /**
     * 任务列表
     */
    @POST("/mglt/api/task/list")
    Single<HttpResult<List<DayVO>>> getTaskList();

    /**
     * 任务完成时访问此接口上报任务完成
     */
    @POST("/mglt/api/task/addTaskRecord")
    Single<HttpResult<UserLoginResult>> addTaskRecord(@Body RequestBody requestBody);


}
