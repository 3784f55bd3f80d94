/*
 * Holds one Retrofit proxy per API interface, each built once when the class initializes, so every
 * repository reaches the network through the same four instances.
 */
package app.remote;

import com.mg.base.http.http.RetrofitClient;

/**
 * @ClassName ApiServices
 * @Description 管理请求
 */
public class ApiServices {
    private static final ApiServices instance = new ApiServices();

    private UserApi userApi;
    //ad api
    private AdApi adApi;
    private PayApi payApi;
    private TaskApi taskApi;

    public static ApiServices getInstance() {
        return instance;
    }

    /**
     * An exception thrown by createService here is raised during class initialization, so the
     * first getInstance() call fails.
     */
    private ApiServices() {
        userApi = RetrofitClient.getInstance().createService(UserApi.class);
        adApi = RetrofitClient.getInstance().createService(AdApi.class);
        payApi = RetrofitClient.getInstance().createService(PayApi.class);
        taskApi = RetrofitClient.getInstance().createService(TaskApi.class);
    }

    public AdApi getAdApi() {
        return adApi;
    }

    public PayApi getPayApi() {
        return payApi;
    }

    public TaskApi getTaskApi() {
        return taskApi;
    }

    public UserApi getUserApi() {
        return userApi;
    }
}
