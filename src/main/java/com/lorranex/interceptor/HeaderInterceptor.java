/*
 * OkHttp interceptor that stamps every request with the company id from UserSession under two
 * header names, and adds the auth token when one is set. After the reply arrives, it reads the
 * whole body as text. If that text is a JSON envelope with success false, it is replaced by a new
 * envelope that keeps code and message and moves data into a string field named dataStr. Every
 * other reply is passed on with its text unchanged.
 */
package com.lorranex.interceptor;

import android.text.TextUtils;

import com.lorranex.config2.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeaderInterceptor implements Interceptor {

  @Override public final Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder()
        .header("CompanyID", UserSession.SessionHolder.getInstance().getAuthId())
        .header("x-companyid", UserSession.SessionHolder.getInstance().getAuthId());
    if (!TextUtils.isEmpty(UserSession.SessionHolder.getInstance().getToken())) {
      builder.header("x-auth-token", UserSession.SessionHolder.getInstance().getToken());
    }
    Response originalResponse = chain.proceed(builder.build());
    MediaType mediaType = originalResponse.body().contentType();
    // string() consumes the body, so both return paths must attach a fresh ResponseBody built from
    // the saved text and the original media type.
    String bodyText = originalResponse.body().string();
    if (bodyText.contains("success") && bodyText.contains("code") && bodyText.contains("data") && bodyText.contains("message")) {
      try {
        JSONObject jsonObject = new JSONObject(bodyText);
        // getBoolean throws when success is missing or not a boolean, and the catch then falls
        // through to return the unchanged text.
        if (!jsonObject.getBoolean("success")) {
          // A failed response carries its payload as text under "dataStr" instead of "data"
          JSONObject failureJson = new JSONObject();
          failureJson.put("success", false);
          failureJson.put("code", jsonObject.get("code"));
          failureJson.put("message", jsonObject.get("message"));
          // put with a null value removes the key, so a null data leaves dataStr out entirely,
          // while data {"a":1} becomes the string {"a":1}.
          failureJson.put("dataStr", jsonObject.isNull("data") ? null : jsonObject.get("data").toString());
          Response.Builder responseBuilder = originalResponse.newBuilder();
          responseBuilder.body(ResponseBody.create(mediaType, failureJson.toString()));
          return responseBuilder.build();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    Response.Builder responseBuilder = originalResponse.newBuilder();
    responseBuilder.body(ResponseBody.create(mediaType, bodyText));
    return responseBuilder.build();
  }
}
