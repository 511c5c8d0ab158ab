package com.lorranex.config;

public final class AppSettings {
    public static String deviceUniqueId;

    /**
     * Sent as "1" or "0" under IsfFirstLogin in the device info of login and user auth requests.
     */
    public static  boolean isFirstLogin=true;

    public static   boolean isGeneric=false;

    /**
     * The backend's base URL, ending in "/"; the system property lorranex.baseUrl points it elsewhere.
     */
    public static String baseUrl = System.getProperty("lorranex.baseUrl", "http://app-svc.example/");


}
