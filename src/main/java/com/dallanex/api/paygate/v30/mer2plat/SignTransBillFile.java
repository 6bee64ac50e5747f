/*
 * Follows the same flow as the settlement bill download, but the plain text comes from
 * TransBillFileSupport; the signature uses the merId taken from the download object after
 * trimming.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.TransBillFileSupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignTransBillFile {
    
    public static String signDownLoad(Object downFileObj){
        
        String plain = TransBillFileSupport.downloadMer2PlatPlain(downFileObj);
        
        return SignUtil.sign(plain, StringUtil.trim(DataUtil.getData(
                "merId", downFileObj)));
    }
}
