/*
 * Lazily creates one OSS client for the whole app, with fixed plain-text key credentials and the
 * endpoint read from the oss_endpoint string resource. It must first be called after
 * EbikeApplication.onCreate, because the constructor takes its context from
 * EbikeApplication.getInstance().
 */
package com.elrelia.yzt;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.elrelia.yzt.common.EbikeApplication;

/**
 *    desc   : 阿里云 OSS 客户端（单例），连接 oss_endpoint 设置的存储服务
 */
public final class AliOSSWrapper {

    /** 访问密钥（本机的存储服务接受任何密钥） */
    private static final String ACCESS_KEY_ID = "accessKeyId";
    private static final String ACCESS_KEY_SECRET = "accessKeySecret";

    private static AliOSSWrapper sInstance;

    private final OSS mClient;

    private AliOSSWrapper() {
        OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        EbikeApplication application = EbikeApplication.getInstance();
        mClient = new OSSClient(application, application.getString(R.string.oss_endpoint), provider);
    }

    /**
     * synchronized so two threads calling it first at the same time still build only one client.
     */
    public static synchronized AliOSSWrapper sharedWrapper() {
        if (sInstance == null) {
            sInstance = new AliOSSWrapper();
        }
        return sInstance;
    }

    public OSS getClient() {
        return mClient;
    }
}
