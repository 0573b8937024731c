// Stand-in for the Umeng update SDK (not served by any registry): an update found, empty here.
package com.umeng.update;

public class UpdateResponse {
}
