/*
 * Turns caller data for a card payment into either an ordered plain string or a key/value map
 * carrying the same fields. Both methods read each field through DataUtil.getData and trim it.
 * They check the eight required fields in the same order and throw ParameterCheckException when a
 * trimmed value is empty. They add optional fields only when getData returns non-null. The plain
 * variant passes values through StringUtil.encode into a LinkedHashMap and joins them with
 * StringUtil.getPlainByAnd, so its field order comes from the put order; the map variant keeps raw
 * trimmed values in a HashMap.
 */
package com.dallanex.api.requrl.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CreditCardPaySup {

    /**
     * All required checks run before anything is put, so a missing field leaves no partial output.
     * The field reported is the first empty one in the order merId, orderId, merDate, amount,
     * amtType, retUrl, version, cardInfo.
     */
    public static String creditCardPayMer2PlatPlain(Object data) throws Exception {

        // getPlainByAnd receives the entries in put order. For a full input that order is merId,
        // goodsId, goodsInf, mobileId, orderId, merDate, amount, amtType, bankType, gateId,
        // retUrl, notifyUrl, merPriv, expand, version, cardInfo.
        LinkedHashMap linkedMap = new LinkedHashMap();
        String merId = StringUtil.trim(DataUtil.getData("merId",
                data));
        if ("".equals(merId)) {
            throw new ParameterCheckException("merId" + "为空");
        }

        String orderId = StringUtil.trim(DataUtil.getData("orderId", data));

        if ("".equals(orderId)) {
            throw new ParameterCheckException("orderId" + "为空");
        }

        String merDate = StringUtil.trim(DataUtil.getData("merDate", data));
        if ("".equals(merDate)) {
            throw new ParameterCheckException("merDate" + "为空");
        }
        String amount = StringUtil.trim(DataUtil.getData("amount",
                data));
        if ("".equals(amount)) {
            throw new ParameterCheckException("amount" + "为空");
        }
        String amtType = StringUtil.trim(DataUtil.getData("amtType", data));
        if ("".equals(amtType)) {
            throw new ParameterCheckException("amtType" + "为空");
        }

        String retUrl = StringUtil.trim(DataUtil.getData("retUrl", data));
        if ("".equals(retUrl)) {
            throw new ParameterCheckException("retUrl" + "为空");
        }

        String version = StringUtil.trim(DataUtil.getData("version",
                data));
        if ("".equals(version)) {
            throw new ParameterCheckException("version" + "为空");
        }

        String cardInfo = StringUtil.trim(DataUtil.getData("cardInfo", data));
        if ("".equals(cardInfo)) {
            throw new ParameterCheckException("cardInfo" + "为空");
        }

        linkedMap.put("merId", StringUtil.encode(merId));

        // Optional fields are tested only for null on the untrimmed getData result. A key that is
        // present with blank text still goes in after trim, while an absent key is left out of the
        // output entirely.
        if (DataUtil.getData("goodsId", data) != null) {
            String goodsId = StringUtil.trim(DataUtil.getData(
                    "goodsId", data));
            linkedMap.put("goodsId", StringUtil.encode(goodsId));
        }

        if (DataUtil.getData("goodsInf", data) != null) {
            String goodsInf = StringUtil.trim(DataUtil.getData(
                    "goodsInf", data));
            linkedMap.put("goodsInf", StringUtil.encode(goodsInf));
        }

        if (DataUtil.getData("mobileId", data) != null) {
            String mobileId = StringUtil.trim(DataUtil.getData("mobileId", data));
            linkedMap.put("mobileId",
                    StringUtil.encode(mobileId));
        }

        // The already-checked required fields are placed here, between the optional goods and
        // mobile fields and bankType, to keep the put order listed where the map is created.
        linkedMap.put("orderId", StringUtil.encode(orderId));
        linkedMap.put("merDate", StringUtil.encode(merDate));
        linkedMap.put("amount", StringUtil.encode(amount));
        linkedMap.put("amtType", StringUtil.encode(amtType));

        if (DataUtil.getData("bankType", data) != null) {
            String bankType = StringUtil.trim(DataUtil.getData(
                    "bankType", data));
            linkedMap.put("bankType", StringUtil.encode(bankType));
        }

        if (DataUtil.getData("gateId", data) != null) {
            String gateId = StringUtil.trim(DataUtil.getData(
                    "gateId", data));
            linkedMap.put("gateId", StringUtil.encode(gateId));
        }

        linkedMap.put("retUrl", StringUtil.encode(retUrl));

        if (DataUtil.getData("notifyUrl", data) != null) {
            String notifyUrl = StringUtil.trim(DataUtil.getData(
                    "notifyUrl", data));
            linkedMap.put("notifyUrl", StringUtil.encode(notifyUrl));
        }

        if (DataUtil.getData("merPriv", data) != null) {
            String merPriv = StringUtil.trim(DataUtil.getData(
                    "merPriv", data));
            linkedMap.put("merPriv", StringUtil.encode(merPriv));
        }

        if (DataUtil.getData("expand", data) != null) {
            String expand = StringUtil.trim(DataUtil.getData(
                    "expand", data));
            linkedMap.put("expand", StringUtil.encode(expand));
        }

        // version is put as trimmed text without StringUtil.encode, while every other value in
        // this map is encoded.
        linkedMap.put("version", version);
        linkedMap.put("cardInfo", StringUtil.encode(cardInfo));
        // Only the joined string leaves this method; the ordered map is local.
        String contentPlain = StringUtil.getPlainByAnd(linkedMap);

        return contentPlain;

    }

    /**
     * Performs the same required checks and produces the same keys as creditCardPayMer2PlatPlain,
     * but leaves the values unencoded.
     */
    public static Map creditCardPayMer2PlatMap(Object data) throws Exception {
        // Despite the variable name this is a HashMap, so iteration order is unrelated to put
        // order; the ordered form of these fields comes only from the plain variant.
        Map linkedMap = new HashMap();
        String merId = StringUtil.trim(DataUtil.getData("merId",
                data));
        if ("".equals(merId)) {
            throw new ParameterCheckException("merId" + "为空");
        }

        String orderId = StringUtil.trim(DataUtil.getData("orderId", data));

        if ("".equals(orderId)) {
            throw new ParameterCheckException("orderId" + "为空");
        }

        String merDate = StringUtil.trim(DataUtil.getData("merDate", data));
        if ("".equals(merDate)) {
            throw new ParameterCheckException("merDate" + "为空");
        }
        String amount = StringUtil.trim(DataUtil.getData("amount",
                data));
        if ("".equals(amount)) {
            throw new ParameterCheckException("amount" + "为空");
        }
        String amtType = StringUtil.trim(DataUtil.getData("amtType", data));
        if ("".equals(amtType)) {
            throw new ParameterCheckException("amtType" + "为空");
        }

        String retUrl = StringUtil.trim(DataUtil.getData("retUrl", data));
        if ("".equals(retUrl)) {
            throw new ParameterCheckException("retUrl" + "为空");
        }

        String version = StringUtil.trim(DataUtil.getData("version",
                data));
        if ("".equals(version)) {
            throw new ParameterCheckException("version" + "为空");
        }

        String cardInfo = StringUtil.trim(DataUtil.getData("cardInfo", data));
        if ("".equals(cardInfo)) {
            throw new ParameterCheckException("cardInfo" + "为空");
        }

        linkedMap.put("merId", merId);

        // As in the plain variant, an optional key is kept whenever getData returns non-null, even
        // if it trims to empty.
        if (DataUtil.getData("goodsId", data) != null) {
            String goodsId = StringUtil.trim(DataUtil.getData(
                    "goodsId", data));
            linkedMap.put("goodsId", goodsId);
        }

        if (DataUtil.getData("goodsInf", data) != null) {
            String goodsInf = StringUtil.trim(DataUtil.getData(
                    "goodsInf", data));
            linkedMap.put("goodsInf", goodsInf);
        }

        if (DataUtil.getData("mobileId", data) != null) {
            String mobileId = StringUtil.trim(DataUtil.getData("mobileId", data));
            linkedMap.put("mobileId",
                    mobileId);
        }

        linkedMap.put("orderId", orderId);
        linkedMap.put("merDate", merDate);
        linkedMap.put("amount", amount);
        linkedMap.put("amtType", amtType);

        if (DataUtil.getData("bankType", data) != null) {
            String bankType = StringUtil.trim(DataUtil.getData(
                    "bankType", data));
            linkedMap.put("bankType", bankType);
        }

        if (DataUtil.getData("gateId", data) != null) {
            String gateId = StringUtil.trim(DataUtil.getData(
                    "gateId", data));
            linkedMap.put("gateId", gateId);
        }

        linkedMap.put("retUrl", retUrl);

        if (DataUtil.getData("notifyUrl", data) != null) {
            String notifyUrl = StringUtil.trim(DataUtil.getData(
                    "notifyUrl", data));
            linkedMap.put("notifyUrl", notifyUrl);
        }

        if (DataUtil.getData("merPriv", data) != null) {
            String merPriv = StringUtil.trim(DataUtil.getData(
                    "merPriv", data));
            linkedMap.put("merPriv", merPriv);
        }

        if (DataUtil.getData("expand", data) != null) {
            String expand = StringUtil.trim(DataUtil.getData(
                    "expand", data));
            linkedMap.put("expand", expand);
        }

        linkedMap.put("version", version);
        linkedMap.put("cardInfo", cardInfo);
        return linkedMap;

    }

}
