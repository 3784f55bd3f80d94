// Stand-in for the Umeng share SDK (com.umeng.socialize), not the SDK: only the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
