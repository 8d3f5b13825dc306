/*
 * JSP tag that shows its body only when the thread's current user holds the listed permissions,
 * and hides it otherwise instead of redirecting. doStartTag splits the comma list, maps each name
 * through the configured IAuthNameMethod when gen is "Custom", then applies ALL or SINGLE
 * matching. AuthLogin gets no special treatment here.
 */
package com.ralnobex.framework.security.taglibs;

import com.ralnobex.framework.security.SecuritySessionFactory;
import com.ralnobex.framework.security.config.SecurityConfiguration;
import com.ralnobex.framework.security.entity.ISecurityUser;
import com.ralnobex.framework.security.mvc.IAuthNameMethod;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 页面权限标签，主要用于下下指令、链接、按钮等部分操作的权限控制
 * 如果无权限，指定字段不显示，而非直接报错和跳转
 */
public class SecurityTaglib extends TagSupport {
	
	private static final long serialVersionUID = -5776842211917519970L;
	
	/**权限值，多个用","隔开*/
	private String	auth;
	
	/**    自定义生成的规则
	 *  为Custom时采用IAuthNameMethod生成权限值*/
	private String	gen;
	
	/**  验证权限方式，为空时默认为ALL。SINGLE模式则满足其中一个权限需求即可
	 *	ALL全部权限才允许放行*/
	private String	method;
	
	@Override
	public int doStartTag() throws JspException {
		// A missing or empty auth attribute hides the body, whereas an empty name list passes in
		// the interceptor.
		if(this.auth == null || "".equals(this.auth))
			return SKIP_BODY;
			
		int resultCode = SKIP_BODY;	//默认不显示内容
		
		ISecurityUser session = SecuritySessionFactory.getSecuritySession();
		if(session != null){
			Set<String> roles = session.getAuthName();		
			if( roles == null )
				return SKIP_BODY;
			String[] authName = null;
			// The split happens only when a comma appears after the first character, and the parts
			// are not trimmed, so "a, b" gives "a" and " b".
			if(this.auth.indexOf(",") > 0 ){
				authName = this.auth.split(",");
			}else{
				authName = new String[]{ this.auth };
			}

			IAuthNameMethod authMethod = SecurityConfiguration.getInstance().getAuthNameMethod();
			if(gen != null && "Custom".equals(gen) && authMethod != null){
				for (int i=0;i<authName.length;i++) {
					authName[i] = authMethod.getAuthName(authName[i], (HttpServletRequest) pageContext.getRequest());
				}
			}
			
			
			// A missing method value is written back into the field as ALL.
			if( method == null || "".equals(method)){
				method = "ALL";
			}
				
			// Any method other than ALL or SINGLE leaves isSec false, so the body stays hidden.
			boolean isSec	=	"ALL".equals(method);
			//检查每个角色
			for (String item : authName) {

				if( "SINGLE".equals(method) ){
					isSec	=	false;
					if( roles.contains(item) ){
						isSec = true;
						break;
					}
				}
				
				//验证所有用户
				else if ( "ALL".equals(method) ){
					if(!roles.contains(item)){
						isSec	=	false;
						break;
					}
				}
			}
			
			if( isSec ){				
				resultCode = EVAL_BODY_INCLUDE;
			}
		}			
		return resultCode;
	}
	
	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getGen() {
		return gen;
	}

	public void setGen(String gen) {
		this.gen = gen;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}
	
}
