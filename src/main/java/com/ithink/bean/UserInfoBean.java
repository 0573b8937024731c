/*
 * One shared instance carries the session's user and chosen device between screens, while
 * Gson-built copies carry uid and question from replies. It is Serializable, so the bean can
 * travel as an Intent extra.
 */
package com.ithink.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The session's user (filled at login and on the device list) and the user info of a server reply.
 */
public class UserInfoBean implements Serializable {
	private static final UserInfoBean instance = new UserInfoBean();

	/**
	 * These four start empty, so reading one before it is set yields an empty string rather than
	 * null; uid and question stay null until Gson fills them.
	 */
	private String phoneNumber = "";
	private String macAddress = "";
	private String time = "";
	private String devSid = "";
	private String uid;
	private List<Question> question;

	public static UserInfoBean getInstance() {
		return instance;
	}

	/**
	 * One security question as a reply carries it.
	 */
	public static class Question implements Serializable {
		private String question;

		public String getQuestion() {
			return question;
		}
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDevSid() {
		return devSid;
	}

	public void setDevSid(String devSid) {
		this.devSid = devSid;
	}

	public String getUid() {
		return uid;
	}

	public List<Question> getQuestion() {
		return question;
	}
}
