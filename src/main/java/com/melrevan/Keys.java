/*
 * Constant strings for the partner id, the seller account, and the private and public keys.
 */
package com.melrevan;

final public class Keys {

    //合作身份者id
	public static final String DEFAULT_PARTNER = "YOUR_PARTNER_ID";

	//收款支付宝账号
	public static final String DEFAULT_SELLER = "YOUR_PARTNER_ID";
	
	//商户私钥
	public static final String PRIVATE = "YOUR_PRIVATE_KEY";
	
	//支付宝公钥
	public static final String PUBLIC = "YOUR_PUBLIC_KEY";

}
