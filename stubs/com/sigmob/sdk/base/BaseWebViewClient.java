// Stand-in for the Sigmob ad SDK's BaseWebViewClient (not served): a plain WebViewClient that blocks nothing.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

    public boolean shouldBlock(String url) {
        return false;
    }
}
