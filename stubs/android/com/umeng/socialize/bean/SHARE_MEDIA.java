// Stand-in for UMeng share 6.x's bean.SHARE_MEDIA (the sign-in/share platforms); the vendor SDK
// isn't served by the registry.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
