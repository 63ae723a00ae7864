// Stand-in for JMessage (cn.jpush.im.android.api.enums.ContentType): the kinds of message content
// the stand-in carries.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image
}
