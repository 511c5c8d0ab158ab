package com.lorranex.interceptor;

import android.text.TextUtils;

import com.lorranex.cf.ab;
import com.lorranex.cf.ac;
import com.lorranex.cf.t;
import com.lorranex.cf.u;
import com.lorranex.cf.z;
import com.lorranex.config2.UserSession;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeaderInterceptor implements t {

  @Override public final ab a(t.a chain) throws IOException {
    z request = chain.a();
    z.a builder = request.a()
        .a("CompanyID", UserSession.SessionHolder.getInstance().getAuthId())
        .a("x-companyid", UserSession.SessionHolder.getInstance().getAuthId());
    // When the token is empty, no x-auth-token header is added at all rather than an empty one.
    if (!TextUtils.isEmpty(UserSession.SessionHolder.getInstance().getToken())) {
      builder.a("x-auth-token", UserSession.SessionHolder.getInstance().getToken());
    }
    ab originalResponse = chain.a(builder.a());
    u mediaType = originalResponse.g.a();
    String string = originalResponse.g.d();
    // The substring test keeps bodies that cannot be the success/code/data/message envelope away
    // from the parser. A body that passes but fails to parse, or lacks a boolean "success", falls
    // through unchanged.
    if (string.contains("success") && string.contains("code") && string.contains("data") && string.contains("message")) {
      try {
        JSONObject jsonObject = new JSONObject(string);
        if (!jsonObject.getBoolean("success")) {
          // A failed response carries its payload under "dataStr" instead of "data"
          JSONObject reJson = new JSONObject();
          reJson.put("success", false);
          reJson.put("code", jsonObject.get("code"));
          reJson.put("message", jsonObject.get("message"));
          reJson.put("dataStr", jsonObject.get("data"));
          ab.a responseBuilder = originalResponse.b();
          responseBuilder.g = ac.a(mediaType, reJson.toString());
          return responseBuilder.a();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // Every path that does not return earlier re-wraps the body text read above with its original
    // media type.
    ab.a responseBuilder = originalResponse.b();
    responseBuilder.g = ac.a(mediaType, string);
    return responseBuilder.a();
  }
}
