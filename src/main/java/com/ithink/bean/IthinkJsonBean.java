/*
 * Gson fills these private fields by name from a server reply; with no setters, the bean is
 * read-only once parsed.
 */
package com.ithink.bean;

public class IthinkJsonBean {
	private String status;
	private String sk;
	private String biz;
	private UserInfoBean userInfo;

	public String getStatus() {
		return status;
	}

	public String getSk() {
		return sk;
	}

	public String getBiz() {
		return biz;
	}

	public UserInfoBean getUserInfo() {
		return userInfo;
	}
}
