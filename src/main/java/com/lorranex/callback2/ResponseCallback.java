/*
 * Turns Retrofit's two callbacks into onSuccess and onError, the only two methods a subclass
 * implements. Both entry points are final, and each first removes the call from the shared
 * RequestManager before routing by outcome. A body on a call that is not cancelled goes to
 * onSuccess, and every other outcome goes to onError with a message for display. A failed
 * ResponseData whose message asks for a new login also shows that message, opens UserActivity from
 * the topmost activity and finishes all activities through AppManager.
 */
package com.lorranex.callback2;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.ui.user.UserActivity;
import com.lorranex.util.AppManager;
import com.lorranex.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<T> {
  @Override public final void onResponse(Call<T> apiCall, Response<T> retrofitResponse) {
    String errMsg = null;
    RequestManager.Holder.getInstance().removeRequest(apiCall);
    // Retrofit's body() is null for non-2xx replies, so HTTP error statuses also land here with
    // the generic server-error message.
    if (retrofitResponse == null || retrofitResponse.body() == null) {
      errMsg = "服务器异常，请稍后重试";
    } else {
      final T t = retrofitResponse.body();
      if (t instanceof ResponseData) {
        ResponseData responseData = (ResponseData) t;
        if (!responseData.isSuccess() && !TextUtils.isEmpty(responseData.getMessage()) && responseData.getMessage()
            .contains("重新登录")) {
          ToastUtils.showToast(responseData.getMessage());
          AppManager.getInstance();
          UserActivity.start(AppManager.activityStack.isEmpty() ? null : AppManager.activityStack.lastElement());
          AppManager.getInstance().finishAllActivities();
        }
      }
      // There is no return after the re-login redirect, so onSuccess still receives the body
      // whenever apiCall.isCanceled() is false.
      if (!apiCall.isCanceled()) {
        onSuccess(t);
        return;
      } else {
        errMsg = "请求已关闭";
      }
    }
    onError(errMsg);
  }

  @Override public final void onFailure(Call<T> apiCall, Throwable throwable) {
    // errMsg stays empty when apiCall.isCanceled() is true, and onError is called on every path of this
    // method.
    String errMsg = "";
    RequestManager.Holder.getInstance().removeRequest(apiCall);
    if (!apiCall.isCanceled()) {
      // The checks run in order and the first match wins; for example, a SocketTimeoutException
      // gets the connection-failure message.
      if (throwable instanceof HttpException) {
        errMsg = "网络错误,请更换网络重试";
      } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
          || throwable instanceof ParseException) {
        errMsg = "数据解析错误";
      } else if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException
          || throwable instanceof UnknownHostException) {
        errMsg = "连接失败或者超时,请更换网络重试";
      } else if (throwable instanceof SSLHandshakeException) {
        errMsg = "证书验证失败";
      } else {
        errMsg = "未知错误,请稍后重试";
      }
    }
    onError(errMsg);
  }

  public abstract void onSuccess(T t);

  /**
   * onResponse always passes a non-empty message here, but onFailure passes an empty one when the
   * call was cancelled.
   */
  public abstract void onError(String msg);
}
