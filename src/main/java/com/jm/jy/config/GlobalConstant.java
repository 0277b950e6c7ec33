package com.jm.jy.config;

/**
 * Key strings; changing one breaks lookups made with its old text.
 */
public class GlobalConstant {

    /** 服务器IP Key */
    public static final String SERVER_IP = "serverIP";

    /** 启动页 Key */
    public static final String START_VIEW = "startView";

    /** 广告页 Key */
    public static final String ADVERTISING_VIEW = "advertisingView";

}
