/*
 * A thin layer over TaskRepository: loadDayList returns the repository's task list LiveData, and
 * finishTask wraps a task's id in a TaskFinishReq before handing it to the repository. Nothing is
 * cached here.
 */
package com.mg.chat.module.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.remote.TaskRepository;

import com.mg.base.http.http.HttpResult;
import com.mg.chat.data.req.TaskFinishReq;
import com.mg.chat.data.result.UserLoginResult;

import java.util.List;

public class TaskViewModel extends ViewModel {
    private TaskRepository repository;

    public TaskViewModel() {
        repository = new TaskRepository();
    }

    public LiveData<HttpResult<List<DayVO>>> loadDayList() {
        return repository.getDayList();
    }

    /**
     * Only the task id is sent; state, type and the other fields of the DayVO play no part in the
     * request.
     */
    public LiveData<HttpResult<UserLoginResult>> finishTask(DayVO dayVO) {
        TaskFinishReq req = new TaskFinishReq();
        req.setDayTaskId(dayVO.getId());
        return repository.addTaskRecord(req);
    }
}
