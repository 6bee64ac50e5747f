/*
 * Validates a credit-card payment request and turns it into the plain text to be signed. All
 * required fields are read, trimmed and checked first, each failure raising
 * ParameterCheckException naming the field; then fields go into a LinkedHashMap in a fixed order,
 * with optional ones checked and inserted only when present. The map is joined with
 * StringUtil.getPlainByAnd, so insertion order decides the text's field order.
 */
package com.dallanex.api.paygate.v30.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.CheckDataUtil;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.LinkedHashMap;

public class CreditCardPaySupport {
    
    public static String creditCardMer2PlatPlain(Object creditCard) throws Exception{
        LinkedHashMap plainMap = new LinkedHashMap();
        
        String merId = StringUtil.trim(DataUtil.getData("merId", creditCard));
        // merId must be non-empty and at most 8 characters after trimming; the same
        // empty-or-too-long pattern recurs below with other limits.
        if ("".equals(merId) || merId.length() > 8) {
            throw new ParameterCheckException("merId为空或者长度超过限制");
        }
        String orderId = StringUtil.trim(DataUtil
                .getData("orderId", creditCard));
        if ("".equals(orderId) || orderId.length() > 32) {
            throw new ParameterCheckException("orderId为空或者长度超过限制");
        }
        String merDate = StringUtil.trim(DataUtil
                .getData("merDate", creditCard));
        if (!CheckDataUtil.checkMerDate(merDate)) {
            throw new ParameterCheckException("merDate为空或者长度不符合要求");
        }
        String amount = StringUtil.trim(DataUtil
                .getData("amount", creditCard));
        // amount is kept as a string and checked only for presence and a length of up to 13
        // characters, not for numeric form.
        if ("".equals(amount) || amount.length() > 13) {
            throw new ParameterCheckException("amount为空或者长度超过限制");
        }
        String amtType = StringUtil.trim(DataUtil
                .getData("amtType", creditCard));
        // amtType must be exactly two characters: "02" passes, while "2" or "002" throws.
        if ("".equals(amtType) || amtType.length() != 2) {
            throw new ParameterCheckException("amtType为空或者长度不符合要求");
        }
        String retUrl = StringUtil.trim(DataUtil.getData("retUrl", creditCard));
        if ("".equals(retUrl) || retUrl.length() > 128) {
            throw new ParameterCheckException("retUrl为空或者长度超过限制");
        }
        String version = StringUtil.trim(DataUtil
                .getData("version", creditCard));
        // version is also fixed-length, exactly three characters, so "3.0" passes and "3.00"
        // fails.
        if ("".equals(version) || version.length() != 3) {
            throw new ParameterCheckException("version为空或者长度不符合要求");
        }
        String cardInfo = StringUtil
        .trim(DataUtil.getData("cardInfo", creditCard));
        // cardInfo is required and may be up to 256 characters; as with the others, emptiness is
        // judged after trimming, so all-whitespace input fails.
        if ("".equals(cardInfo) || cardInfo.length() > 256) {
            throw new ParameterCheckException("cardInfo为空或者长度不符合要求");
        }
        
            // Required checks are done before this point, so no optional field is examined unless
            // every required one is valid; goodsId, goodsInf and mobileId, when present, sit
            // between merId and orderId.
            plainMap.put("merId", merId);
            // An optional field is included when getData returns non-null, even if it trims to an
            // empty string, since only its length is checked.
            if(DataUtil.getData("goodsId", creditCard) != null){
                String goodsId = StringUtil.trim(DataUtil
                        .getData("goodsId", creditCard));
                if(goodsId.length() > 8 ){
                    throw new ParameterCheckException("goodsId长度超出");
                }
            plainMap.put("goodsId", goodsId);
            }
            if(DataUtil.getData("goodsInf", creditCard) != null){
                String goodsInf = StringUtil.trim(DataUtil
                        .getData("goodsInf", creditCard));
                if(goodsInf.length() > 128 ){
                    throw new ParameterCheckException("goodsInf长度超出");
                }
            plainMap.put("goodsInf", goodsInf);
            }
            if(DataUtil.getData("mobileId", creditCard) != null){
                String mobileId = StringUtil.trim(DataUtil
                        .getData("mobileId", creditCard));
                // mobileId is validated by CheckDataUtil.checkMobileId instead of a plain length
                // bound.
                if(!CheckDataUtil.checkMobileId(mobileId)){
                    throw new ParameterCheckException("mobileId长度不符合要求");
                }
            plainMap.put("mobileId", mobileId);
            }
            plainMap.put("orderId", orderId);
            plainMap.put("merDate", merDate);
            plainMap.put("amount",amount);
            plainMap.put("amtType", amtType);
            // bankType and gateId, each at most 16 characters, come after amtType and before
            // retUrl.
            if(DataUtil.getData("bankType", creditCard) != null){
                String bankType = StringUtil.trim(DataUtil
                        .getData("bankType", creditCard));
                if(bankType.length() > 16 ){
                    throw new ParameterCheckException("bankType长度不符合要求");
                }
            plainMap.put("bankType", bankType);
            }
            if(DataUtil.getData("gateId", creditCard) != null){
                String gateId = StringUtil.trim(DataUtil
                        .getData("gateId", creditCard));
                if(gateId.length() > 16 ){
                    throw new ParameterCheckException("gateId长度不符合要求");
                }
            plainMap.put("gateId", gateId);
            }
            plainMap.put("retUrl", retUrl);
            // notifyUrl, merPriv and expand follow retUrl with limits of 128, 64 and 128; a
            // 65-character merPriv, for example, throws.
            if(DataUtil.getData("notifyUrl", creditCard) != null){
                String notifyUrl = StringUtil.trim(DataUtil
                        .getData("notifyUrl", creditCard));
                if(notifyUrl.length() > 128 ){
                    throw new ParameterCheckException("notifyUrl长度不符合要求");
                }
            plainMap.put("notifyUrl", notifyUrl);
            }
            if(DataUtil.getData("merPriv", creditCard) != null){
                String merPriv = StringUtil.trim(DataUtil
                        .getData("merPriv", creditCard));
                if(merPriv.length() > 64 ){
                    throw new ParameterCheckException("merPriv长度不符合要求");
                }
            plainMap.put("merPriv", merPriv);
            }
            if(DataUtil.getData("expand", creditCard) != null){
                String expand = StringUtil.trim(DataUtil
                        .getData("expand", creditCard));
                if(expand.length() > 128 ){
                    throw new ParameterCheckException("expand长度不符合要求");
                }
            plainMap.put("expand", expand);
            }
            // version and cardInfo close the text, so cardInfo is always its last field.
            plainMap.put("version", version);
            
            plainMap.put("cardInfo", cardInfo);  
            
            return StringUtil.getPlainByAnd(plainMap);

    }

}
