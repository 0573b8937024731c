package com.ithink.util;

public class AppConfig {
	public static String apiVersion = "1.0";
	// The backend the client talks to; runs point it at the stand-in on this machine.
	public static String serverUrl = "http://localhost:8080/";
}
