package com.ralnobex.framework.security.consts;

/**
 * security 常量
 */
public final class SecurityConsts {

	
	/**user session name*/
	public static final String	HttpSessionName	=	"QSD_USER_SESSION";
	
	/**验证权限标志位*/
	public final static String AuthLogin="AuthLogin";
	
	/**跳转的相同名称*/
	public static final String ReturnUrl="returnUrl";
	/**邮箱类型*/
	public static final int Email=0;
	/**手机类型*/
	public static final int Phone=1;
	
}
