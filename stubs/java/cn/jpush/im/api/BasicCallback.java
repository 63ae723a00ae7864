// Stand-in for JMessage (cn.jpush.im.api.BasicCallback): the result callback of every JMessage call.
// The stand-in calls it on the main thread; responseCode 0 is success, any other code an error.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
