// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMOptions): the options handed
// to EMClient.init. The app sets none of them, and the stand-in reads none.
package com.hyphenate.chat;

public class EMOptions {
}
