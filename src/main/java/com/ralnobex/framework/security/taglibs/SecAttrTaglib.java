/*
 * JSP tag that writes an attribute of the thread's current user at its end tag. For property
 * "account" it prints the email or the phone, and for any other property it prints nothing. When
 * there is no user it writes nothing, and the rest of the page still renders.
 */
package com.ralnobex.framework.security.taglibs;

import com.ralnobex.framework.security.SecuritySessionFactory;
import com.ralnobex.framework.security.consts.SecurityConsts;
import com.ralnobex.framework.security.entity.ISecurityUser;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 用户基本属性显示
 * 页面显示标签
 */
public class SecAttrTaglib extends TagSupport{

	private static final long serialVersionUID = 3191343582360727905L;
	/**账户类型*/
	private static final String ACCOUNT = "account";
	/**显示属性*/
	private String property = "";

	public int doEndTag() throws JspException{
		try{
			ISecurityUser session = SecuritySessionFactory.getSecuritySession();
			if(session == null){
				return EVAL_PAGE;
			}
			if(ACCOUNT.equals(property)){
				// getEmailOrPhone is compared with Email (0): a value of 0 prints the email, and
				// any other value prints the phone.
				super.pageContext.getOut().write(session.getEmailOrPhone() == SecurityConsts.Email ? session.getEmail() : session.getPhone());	
			}
			return EVAL_PAGE;
		} catch (IOException e){
			throw new JspException("page write error!");
		}
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

}
