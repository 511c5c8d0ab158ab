/*
 * Static helpers that keep no state of their own beyond AppSettings.baseUrl and the context from
 * App. The path helpers work as a set: toHttpUrl turns a backend path into a URL, getFileName
 * turns either form into one flat file name, and the dir helpers and getLocalPath place that name
 * on disk, so a download and a later lookup meet at the same file. Files go to other apps as
 * FileProvider content URIs.
 */
package com.lorranex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.lorranex.App;
import com.lorranex.config.AppSettings;
import com.lorranex.repository.model.CompanyAppBaseConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's general helpers: backend URLs, cache and download files, sharing and opening through
 * Intents, text formats, the keyboard, network state and run-time permissions.
 */
public final class AppUtils {

    private static final String NO_COMPANY_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Stops at the first permission that is not granted, and an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses a raw JSON resource into the company's base config; null when it cannot be read.
     */
    public static CompanyAppBaseConfig readConfigFromRaw(Context context, int rawId) {
        // The raw stream is closed on every path, and any read or parse failure, a bad rawId
        // included, ends in the catch.
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are gathered whole before they are decoded as UTF-8, so a multi-byte
            // character split across two reads stays intact.
            return JsonUtils.fromJson(out.toString("UTF-8"), CompanyAppBaseConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A config without a real company id is the generic build, which asks for a login first.
     */
    public static boolean isGenericCompanyId(String companyId) {
        return TextUtils.isEmpty(companyId) || NO_COMPANY_ID.equals(companyId);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5, where a plain cast would give 4.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the keyboard is
        // hidden anyway.
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A link to load, as opposed to inline HTML.
     */
    public static boolean isUrl(String text) {
        return URLUtil.isValidUrl(text);
    }

    /**
     * An absolute http(s) URL; server-relative paths are not.
     */
    public static boolean isRemoteUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /**
     * A server-relative path on the backend's base URL; absolute URLs stay as they are.
     */
    public static String toHttpUrl(String path) {
        if (TextUtils.isEmpty(path) || isRemoteUrl(path)) return path;
        // For example, "/upload/a.png" and "upload/a.png" both become baseUrl + "upload/a.png",
        // because only one leading slash is removed.
        return AppSettings.baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String getThumbnailUrl(String path) {
        String url = toHttpUrl(path);
        if (TextUtils.isEmpty(url)) return url;
        // Uses "&" when the URL already has a query: "a.png" gives "...a.png?thumbnail=1", and
        // "a.png?w=1" gives "...a.png?w=1&thumbnail=1".
        return url + (url.contains("?") ? "&" : "?") + "thumbnail=1";
    }

    public static String buildContentUrl(long contentSysNo) {
        return toHttpUrl("h5/content?sysNo=" + contentSysNo);
    }

    public static String buildProductUrl(long productSysNo, long companySysNo) {
        return toHttpUrl("h5/product?sysNo=" + productSysNo + "&companySysNo=" + companySysNo);
    }

    public static String buildShareUrl(long sysNo, long companySysNo) {
        return toHttpUrl("h5/share?sysNo=" + sysNo + "&companySysNo=" + companySysNo);
    }

    public static String buildSolutionUrl(long solutionSysNo, long companySysNo) {
        return toHttpUrl("h5/solution?sysNo=" + solutionSysNo + "&companySysNo=" + companySysNo);
    }

    public static String buildOrderUrl(long orderSysNo, long companySysNo) {
        return toHttpUrl("h5/order?sysNo=" + orderSysNo + "&companySysNo=" + companySysNo);
    }

    /**
     * The cache file name of a path: a server-relative path and its full URL give the same name.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) return url;
        String path = url;
        if (path.startsWith(AppSettings.baseUrl)) {
            path = path.substring(AppSettings.baseUrl.length());
        } else if (isRemoteUrl(path)) {
            int slash = path.indexOf('/', path.indexOf("//") + 2);
            path = slash < 0 ? "" : path.substring(slash);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        // Every character other than letters, digits, ".", "_" and "-" becomes "_", folder slashes
        // and queries included: "img/a b.png" gives "img_a_b.png", and "a.png?v=2" gives
        // "a.png_v_2". Two URLs that differ only in such characters share one name.
        return path.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) return "";
        // The query is cut off before the last "/" and "." are looked for, so "dir/a.tar.gz?v=1.2"
        // gives "gz" and "dir.v/file" gives "".
        int query = path.indexOf('?');
        String name = query < 0 ? path : path.substring(0, query);
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Images downloaded from the backend; inside the FileProvider's "cache" path.
     */
    public static File getCacheDir(Context context) {
        // Being under getCacheDir, these files may be cleared by the system when space is low, and
        // an image is then downloaded again.
        File dir = new File(context.getCacheDir(), "images");
        // The folder is created on every call when it is missing, so callers can write into it
        // straight away.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * APKs and videos; inside the FileProvider's "external-files" path, or "files" without one.
     */
    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir gives null when shared storage is not available, and internal
        // storage is used then.
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Content files, under the FileProvider's "files" path.
     */
    public static File getFileDir(String subFolder) {
        // Unlike the two folders above, this one is not created here, so it may not exist yet.
        return new File(new File(App.getContext().getFilesDir(), "content"), subFolder);
    }

    public static boolean fileExists(String folder, String name) {
        return new File(getFileDir(folder), name).exists();
    }

    /**
     * A local file, or a downloaded copy of the path in the image cache.
     */
    public static boolean isLocalFile(String path) {
        // The empty check comes first because getLocalPath builds a File from the path, which a
        // null path cannot do.
        return !TextUtils.isEmpty(path) && new File(getLocalPath(path)).isFile();
    }

    public static String getLocalPath(String path) {
        // A path that is already a file is used as it is, and anything else maps to its cache file
        // through getFileName, whether or not that file exists yet.
        if (new File(path).isFile()) return path;
        return new File(getCacheDir(App.getContext()), getFileName(path)).getAbsolutePath();
    }

    /**
     * A video already downloaded into the download folder.
     */
    public static boolean isPlayablePath(String path) {
        // Looks in the download folder, not the image cache, under the same name that toPlayUrl
        // builds.
        return !TextUtils.isEmpty(path)
                && new File(getDownloadDir(App.getContext()), getFileName(path)).isFile();
    }

    public static String toPlayUrl(String path) {
        return Uri.fromFile(new File(getDownloadDir(App.getContext()), getFileName(path))).toString();
    }

    private static Uri toContentUri(Context context, File file) {
        // The authority, the package name plus ".provider", must match the app's declared
        // FileProvider, and getUriForFile throws IllegalArgumentException for a file outside its
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, "分享");
        // NEW_TASK is needed to start an activity from a context that is not an Activity, such as
        // the application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void openFile(Context context, String path) {
        File file = new File(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(toContentUri(context, file), type == null ? "*/*" : type);
        // The grant lets the receiving app read the content URI without any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可以打开此文件的应用");
        }
    }

    public static void shareFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, toContentUri(context, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    public static void shareLink(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With a title, the text is the title, a newline and then the URL; without one, it is the
        // URL alone with no subject.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? url : title + "\n" + url);
        startChooser(context, intent);
    }

    /**
     * Loads a QR code image and hides the progress bar when loading ends.
     */
    public static void loadQrCode(Context context, String url, ImageView imageView, ProgressBar progressBar) {
        Glide.with(context).load(url).listener(new HideViewListener(progressBar)).into(imageView);
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String formatDate(Date date) {
        // A new formatter is made on each call, since SimpleDateFormat instances are not
        // thread-safe and none is shared.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatPrice(float price) {
        return new DecimalFormat("0.00").format(price);
    }

    public static String formatFloat(float value) {
        // Keeps at most two decimals and drops trailing zeros: 3.50 gives "3.5" and 3.0 gives "3",
        // where formatPrice gives "3.50" and "3.00".
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * A login name that is a phone number is shown masked.
     */
    public static String formatLoginName(String loginName) {
        return isValidPhone(loginName) ? maskPhone(loginName) : loginName;
    }

    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        // Keeps the first three and the last four characters: "12345678901" gives "123****8901",
        // and a 7-character string keeps all seven around the stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isValidPhone(String phone) {
        // Needs exactly 11 digits starting with 1, so spaces, "+" or a country code fail the
        // match.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 0 when the text is not a number.
     */
    public static long parseNumber(String text) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2", a value outside the
            // long range and null (whose trim throws) all give 0.
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
