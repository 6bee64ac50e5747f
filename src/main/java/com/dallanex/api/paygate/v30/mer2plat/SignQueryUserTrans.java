/*
 * Signs a user transaction query: QueryUserTransSupport validates the fields and builds the plain
 * text, then SignUtil.sign receives it together with the trimmed merId.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.QueryUserTransSupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignQueryUserTrans {
    
    public static String signQueryUserTrans(Object queryObj){
        String plain = QueryUserTransSupport.queryUserTransMer2PlatPlain(queryObj);
        
        return SignUtil.sign(plain,
                StringUtil.trim(DataUtil.getData("merId", queryObj)));
    }
}
