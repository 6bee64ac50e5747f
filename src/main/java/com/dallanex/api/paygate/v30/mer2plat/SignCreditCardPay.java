/*
 * Builds the validated credit-card request plain text with CreditCardPaySupport and signs it
 * through SignUtil, passing the request's trimmed merId; validation exceptions propagate to the
 * caller.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.CreditCardPaySupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignCreditCardPay {
    
    public static String signCreditCard(Object webReqObj) throws Exception{
        String plain = CreditCardPaySupport.creditCardMer2PlatPlain(webReqObj);
        return SignUtil.sign(plain, StringUtil.trim(DataUtil.getData("merId", webReqObj)));
    }
}
