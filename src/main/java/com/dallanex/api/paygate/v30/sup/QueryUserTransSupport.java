/*
 * Validates a user transaction query and produces its plain text for signing. merId, orderId,
 * merDate and version are required and checked first, each failure throwing
 * ParameterCheckException; goodsId and mobileId are optional and checked only when present.
 */
package com.dallanex.api.paygate.v30.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.CheckDataUtil;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.LinkedHashMap;

public class QueryUserTransSupport {
    
    public static String queryUserTransMer2PlatPlain(Object queryTrans){
        LinkedHashMap plainMap = new LinkedHashMap();
        
        String merId = StringUtil.trim(DataUtil.getData("merId", queryTrans));
        if("".equals(merId)||merId.length()>8){
            throw new ParameterCheckException("merId为空或者长度超过限制");
        }
        String orderId = StringUtil.trim(DataUtil.getData("orderId", queryTrans));
        if("".equals(orderId)||orderId.length()>32){
            throw new ParameterCheckException("orderId为空或者长度超过限制");
        }
        String merDate = StringUtil.trim(DataUtil.getData("merDate", queryTrans));
        // merDate format is delegated to CheckDataUtil.checkMerDate, and its error message asks
        // for the yyyymmdd pattern.
        if(!CheckDataUtil.checkMerDate(merDate)){
            throw new ParameterCheckException("merDate为空或格式不符合要求,请输入yyyymmdd格式");
        }
        String version = StringUtil.trim(DataUtil.getData("version", queryTrans));
        if("".equals(version)||version.length()!=3){
            throw new ParameterCheckException("version为空或者长度不符合要求");
        }
            // Insertion order fixes the joined text: merId, optional goodsId, orderId, merDate,
            // optional mobileId, then version.
            plainMap.put("merId", merId);
            // A present goodsId that trims to empty still goes into the map, as only the
            // 8-character upper bound is enforced; a 9-character value throws.
            if(DataUtil.getData("goodsId", queryTrans) != null){
                String goodsId = StringUtil.trim(DataUtil.getData("goodsId", queryTrans));
                if(goodsId.length() > 8){
                    throw new ParameterCheckException("goodsId长度超出");
                }
                plainMap.put("goodsId", goodsId);
            }
            plainMap.put("orderId", orderId);
            plainMap.put("merDate", merDate);
            // mobileId is checked by CheckDataUtil.checkMobileId rather than by a length bound.
            if(DataUtil.getData("mobileId", queryTrans)!=null){
                String mobileId = StringUtil.trim(DataUtil.getData("mobileId", queryTrans));
                if(!CheckDataUtil.checkMobileId(mobileId)){
                    throw new ParameterCheckException("mobileId格式错误");
                }
                plainMap.put("mobileId", mobileId);
            }
            plainMap.put("version", version);
        
            return StringUtil.getPlainByAnd(plainMap);
    }
}
