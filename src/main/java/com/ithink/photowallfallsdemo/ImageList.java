package com.ithink.photowallfallsdemo;

import java.util.ArrayList;
import java.util.List;

public class ImageList {
	// Filled by the gallery.
	public static List<String> paths = new ArrayList<String>();
}
