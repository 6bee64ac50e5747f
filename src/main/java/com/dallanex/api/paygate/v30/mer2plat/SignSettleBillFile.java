/*
 * Signs a settlement bill file download request: SettleBillFileSupport builds the plain text, and
 * SignUtil.sign signs it using the merId read and trimmed from the same object.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.SettleBillFileSupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignSettleBillFile {
    
    public static String signDownLoad(Object downFileObj){
        
        String plain = SettleBillFileSupport.downloadMer2PlatPlain(downFileObj);
        
        return SignUtil.sign(plain, StringUtil.trim(DataUtil.getData(
                "merId", downFileObj)));
    }
}
