// Stand-in for the Umeng share SDK (not served by any registry): the shared entity, empty here.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
