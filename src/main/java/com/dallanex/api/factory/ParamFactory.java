package com.dallanex.api.factory;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.util.FactoryUtils;
import com.dallanex.api.util.PlainUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each funcode to a plain-text builder method in a requrl.sup class and appends a signature
 * to its output. The table is filled once, when the class is first loaded.
 */
public class ParamFactory {

	/**
	 * Raw HashMap filled only by init in the static block and only read afterwards, so concurrent
	 * reads need no lock.
	 */
	private static final Map methods = new HashMap();
	static Class reqPaySupClass;
	static Class reqWySupClass;
	static Class creditCardPaySupClass;
	static Class queryUserTransSupClass;
	static Class refundSupClass;
	static Class revokeSupClass;
	static Class settleBillFileSupClass;
	static Class transBillFileSupClass;
	static Class wapReqPaySupClass;

	static {
		init();
	}

	/**
	 * An unknown funcode gives a null MethodData from the map, and that null is passed to
	 * FactoryUtils.invokeMethod unchecked.
	 */
	public static String getParam(String funcode, Object obj) throws ReqDataException {
		MethodData methodData = (MethodData) methods.get(funcode);

		// The cast assumes every registered method returns a String. All names mapped here end in
		// "Plain".
		String plain = (String) FactoryUtils.invokeMethod(methodData, obj);

		// The signature is encoded before it is appended, so characters such as '&' or '=' in it
		// cannot split the query string.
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

		// This variant does not use the funcode table. PlainUtil builds both the plain text and
		// the sign from the object alone.
		Map returnMap = PlainUtil.getPlain(obj);
		String plain = "";
		String sign = "";
		String param = "";
		// A missing "plain" or "sign" entry becomes "", so the result can be "&", "x&" or "&y"
		// rather than an error.
		if(returnMap.get("plain") != null){
			plain = returnMap.get("plain").toString();
		}
		if(returnMap.get("sign") != null){
			sign = returnMap.get("sign").toString();
		}
		
		// The sign is appended without a "sign=" key or encoding, unlike getParam(funcode, obj).
		param = new StringBuffer().append(plain).append("&").append(sign).toString();

		return param;
	}

	/**
	 * Any class that fails to load raises NoClassDefFoundError out of the static block, and the
	 * whole factory then fails to initialise.
	 */
	private static void init() {
		// The null-check-then-assign caches each Class in a static field, so classes shared by
		// several funcodes load only once.
		MethodData webReqPay = FactoryUtils.getMethod((reqPaySupClass == null ? (reqPaySupClass = loadClass("com.dallanex.api.requrl.sup.ReqPaySup")) : reqPaySupClass)
				.getName(), "webReqPayMer2PlatPlain");
		methods.put("webReqPay", webReqPay);

		MethodData directReqPay = FactoryUtils.getMethod((reqPaySupClass == null ? (reqPaySupClass = loadClass("com.dallanex.api.requrl.sup.ReqPaySup")) : reqPaySupClass)
				.getName(), "directReqPayMer2PlatPlain");
		methods.put("directReqPay", directReqPay);

		MethodData reqWY = FactoryUtils.getMethod((reqWySupClass == null ? (reqWySupClass = loadClass("com.dallanex.api.requrl.sup.ReqWySup")) : reqWySupClass).getName(),
				"ReqWyMer2PlatPlain");
		methods.put("reqWY", reqWY);

		MethodData creditCardPay = FactoryUtils.getMethod(
				(creditCardPaySupClass == null ? (creditCardPaySupClass = loadClass("com.dallanex.api.requrl.sup.CreditCardPaySup")) : creditCardPaySupClass).getName(),
				"creditCardPayMer2PlatPlain");
		methods.put("creditCardPay", creditCardPay);

		MethodData queryUserTrans = FactoryUtils.getMethod(
				(queryUserTransSupClass == null ? (queryUserTransSupClass = loadClass("com.dallanex.api.requrl.sup.QueryUserTransSup")) : queryUserTransSupClass).getName(),
				"queryUserTransMer2PlatPlain");
		methods.put("queryUserTrans", queryUserTrans);

		MethodData refund = FactoryUtils.getMethod(
				(refundSupClass == null ? (refundSupClass = loadClass("com.dallanex.api.requrl.sup.RefundSup")) : refundSupClass).getName(), "refundMer2PlatPlain");
		methods.put("refund", refund);

		MethodData revoke = FactoryUtils.getMethod(
				(revokeSupClass == null ? (revokeSupClass = loadClass("com.dallanex.api.requrl.sup.RevokeSup")) : revokeSupClass).getName(), "revokeMer2PlatPlain");
		methods.put("revoke", revoke);

		MethodData settle = FactoryUtils.getMethod(
				(settleBillFileSupClass == null ? (settleBillFileSupClass = loadClass("com.dallanex.api.requrl.sup.SettleBillFileSup")) : settleBillFileSupClass).getName(),
				"downloadMer2PlatPlain");
		methods.put("settle", settle);

		MethodData trans = FactoryUtils.getMethod(
				(transBillFileSupClass == null ? (transBillFileSupClass = loadClass("com.dallanex.api.requrl.sup.TransBillFileSup")) : transBillFileSupClass).getName(),
				"downloadMer2PlatPlain");
		methods.put("trans", trans);
		//刷卡支付
		MethodData microPayReqPay = FactoryUtils.getMethod((reqPaySupClass == null ? (reqPaySupClass = loadClass("com.dallanex.api.requrl.sup.ReqPaySup")) : reqPaySupClass).getName(), "webReqPayMer2PlatPlain");
		methods.put("microPayReqPay", microPayReqPay);
		// 刷卡支付撤销
		MethodData microPayRevoke = FactoryUtils.getMethod((revokeSupClass == null ? (revokeSupClass = loadClass("com.dallanex.api.requrl.sup.RevokeSup")) : revokeSupClass).getName(), "revokeMer2PlatPlain");
		methods.put("microPayRevoke", microPayRevoke);
		//对账文件下载
		MethodData billFileHf = FactoryUtils.getMethod((transBillFileSupClass == null?(transBillFileSupClass = loadClass("com.dallanex.api.requrl.sup.TransBillFileSup")) : transBillFileSupClass).getName(), "downloadMer2PlatPlain");
		methods.put("billFileHf", billFileHf);
		//WAP支付
		MethodData wapReqPay = FactoryUtils.getMethod((wapReqPaySupClass == null?(wapReqPaySupClass = loadClass("com.dallanex.api.requrl.sup.WapReqPaySup")) : wapReqPaySupClass).getName(), "wapReqPayMer2PlatPlain");
		methods.put("wapReqPay", wapReqPay);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so it can be thrown from static init.
	 * initCause keeps the original cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
