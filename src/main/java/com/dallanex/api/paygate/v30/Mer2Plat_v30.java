package com.dallanex.api.paygate.v30;

import com.dallanex.api.common.ReqData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.util.Mer2PlatUtils;
import com.dallanex.api.util.PlatAppNameUtil;

/**
 * ClassName: Mer2Plat_v30
 * Function: 商户向v30网关发起请求的Bean类
 */
public class Mer2Plat_v30 {

    /**
     * 功能描述：产生撤单请求，封装了url和参数
     *
     * @param param 撤单数据
     * @param method "get" 或 "post"
     */
    public static ReqData revoke(Object param, String method) throws ReqDataException {
        // "revoke" is the funcode key used in the factory tables and in UrlFactory. The method
        // argument is passed through as given.
        return Mer2PlatUtils.getReqData(getAppName(), "revoke", param, method);
    }

    /**
     * 功能描述：返回v30网关的AppName
     */
    public static String getAppName() {
        // The app name is looked up on each call and is not cached here.
        return PlatAppNameUtil.getV30AppName();
    }
}
