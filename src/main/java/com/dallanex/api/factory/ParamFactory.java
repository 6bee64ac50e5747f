/*
 * Builds the signed parameter string sent with a payment request. When the class loads, the static
 * block fills a map from each function code to a reflected plain-text builder on the requrl sup
 * classes. getParam(funcode, obj) runs that builder, asks SignFactory for a signature of the same
 * funcode and object, encodes it with StringUtil and joins the two. The one-argument getParam
 * skips the map and takes both plain text and sign from PlainUtil.
 */
package com.dallanex.api.factory;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.requrl.sup.CreditCardPaySup;
import com.dallanex.api.requrl.sup.QueryUserTransSup;
import com.dallanex.api.requrl.sup.RefundSup;
import com.dallanex.api.requrl.sup.ReqPaySup;
import com.dallanex.api.requrl.sup.ReqWySup;
import com.dallanex.api.requrl.sup.RevokeSup;
import com.dallanex.api.requrl.sup.SettleBillFileSup;
import com.dallanex.api.requrl.sup.TransBillFileSup;
import com.dallanex.api.requrl.sup.WapReqPaySup;
import com.dallanex.api.util.FactoryUtils;
import com.dallanex.api.util.PlainUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ParamFactory {

	/**
	 * Funcode to MethodData table. init writes it only during class initialisation, which the JVM
	 * runs once before any getParam, and nothing writes it afterwards.
	 */
	private static final Map methods = new HashMap();

	static {
		init();
	}

	public static String getParam(String funcode, Object obj) throws ReqDataException {
		// An unknown funcode yields null here, and it is handed to invokeMethod with no check.
		MethodData methodData = (MethodData) methods.get(funcode);

		String plain = (String) FactoryUtils.invokeMethod(methodData, obj);

		// The signature is looked up by the same funcode but computed apart from the plain text;
		// plain "a=1&b=2" with encoded sign "S" gives "a=1&b=2&sign=S".
		String sign = StringUtil.encode(SignFactory.getSign(funcode, obj));

		// 拼接待请求的链接
		return new StringBuffer().append(plain).append("&sign=").append(sign).toString();
	}
	/**
	 * 生成表单参数（明文与签名以 & 拼接）
	 * @param obj
	 * @return
	 * @throws ParameterCheckException
	 */
	public static String getParam(Object obj) throws ParameterCheckException {

		// Only the "plain" and "sign" entries of PlainUtil's map are read; an absent entry stays
		// as the empty string, so "null" never reaches the output.
		Map returnMap = PlainUtil.getPlain(obj);
		String plain = "";
		String sign = "";
		String param = "";
		if(returnMap.get("plain") != null){
			plain = returnMap.get("plain").toString();
		}
		if(returnMap.get("sign") != null){
			sign = returnMap.get("sign").toString();
		}
		
		// The sign goes in as given, with no "sign=" key and no encoding; plain "a=1" with sign
		// "S" gives "a=1&S", and both absent gives "&".
		param = new StringBuffer().append(plain).append("&").append(sign).toString();

		return param;
	}

	/**
	 * A method that cannot be found raises NoSuchMethodError out of the static block, and the
	 * whole factory then fails to initialise.
	 */
	private static void init() {
		MethodData webReqPay = FactoryUtils.getMethod(ReqPaySup.class
				.getName(), "webReqPayMer2PlatPlain");
		methods.put("webReqPay", webReqPay);

		MethodData directReqPay = FactoryUtils.getMethod(ReqPaySup.class
				.getName(), "directReqPayMer2PlatPlain");
		methods.put("directReqPay", directReqPay);

		MethodData reqWY = FactoryUtils.getMethod(ReqWySup.class.getName(),
				"ReqWyMer2PlatPlain");
		methods.put("reqWY", reqWY);

		MethodData creditCardPay = FactoryUtils.getMethod(
				CreditCardPaySup.class.getName(),
				"creditCardPayMer2PlatPlain");
		methods.put("creditCardPay", creditCardPay);

		MethodData queryUserTrans = FactoryUtils.getMethod(
				QueryUserTransSup.class.getName(),
				"queryUserTransMer2PlatPlain");
		methods.put("queryUserTrans", queryUserTrans);

		MethodData refund = FactoryUtils.getMethod(
				RefundSup.class.getName(), "refundMer2PlatPlain");
		methods.put("refund", refund);

		MethodData revoke = FactoryUtils.getMethod(
				RevokeSup.class.getName(), "revokeMer2PlatPlain");
		methods.put("revoke", revoke);

		MethodData settle = FactoryUtils.getMethod(
				SettleBillFileSup.class.getName(),
				"downloadMer2PlatPlain");
		methods.put("settle", settle);

		MethodData trans = FactoryUtils.getMethod(
				TransBillFileSup.class.getName(),
				"downloadMer2PlatPlain");
		methods.put("trans", trans);
		//刷卡支付
		MethodData microPayReqPay = FactoryUtils.getMethod(ReqPaySup.class.getName(), "webReqPayMer2PlatPlain");
		// Card swipe payment reuses the webReqPay builder, so both codes produce the same plain
		// text, and any change to webReqPayMer2PlatPlain affects both.
		methods.put("microPayReqPay", microPayReqPay);
		// 刷卡支付撤销
		MethodData microPayRevoke = FactoryUtils.getMethod(RevokeSup.class.getName(), "revokeMer2PlatPlain");
		methods.put("microPayRevoke", microPayRevoke);
		//对账文件下载
		MethodData billFileHf = FactoryUtils.getMethod(TransBillFileSup.class.getName(), "downloadMer2PlatPlain");
		// billFileHf, like trans, resolves to TransBillFileSup.downloadMer2PlatPlain, while settle
		// uses the same method name on SettleBillFileSup.
		methods.put("billFileHf", billFileHf);
		//WAP支付
		MethodData wapReqPay = FactoryUtils.getMethod(WapReqPaySup.class.getName(), "wapReqPayMer2PlatPlain");
		methods.put("wapReqPay", wapReqPay);
	}
}
