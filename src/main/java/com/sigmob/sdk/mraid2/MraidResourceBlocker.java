/*
 * Intercepts WebView requests whose last URL path segment matches either of two fixed names and
 * answers them locally with a fixed body; other requests go to the base client.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.StringDecoder;

/**
 * 拦截最后路径段匹配的请求
 * 返回固定的响应内容
 */
public class MraidResourceBlocker extends BaseWebViewClient {

    private static final String blockedPathOne = StringDecoder.decode("");
    private static final String blockedPathTwo = StringDecoder.decode("");
    private static final String responseBody = StringDecoder.decode("");

    private WebResourceResponse buildBlockedResponse() {
        // The body is encoded with the platform default charset.
        ByteArrayInputStream responseData = new ByteArrayInputStream(responseBody.getBytes());
        return new WebResourceResponse(StringDecoder.decode(""), StringDecoder.decode(""), responseData);
    }

    @Override
    public boolean shouldBlock(final String url) {

        // The URL is lowercased before parsing, so matching ignores case, but only constants in
        // lower case can ever match.
        Uri uri = Uri.parse(url.toLowerCase(Locale.US));
        // A URL with no path segments yields null here, which matches neither name.
        return blockedPathOne.equals(uri.getLastPathSegment()) ||
                blockedPathTwo.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (shouldBlock(url)) {
            return buildBlockedResponse();
        }
        // Requests that are not blocked fall through to the base client.
        return super.shouldInterceptRequest(view, url);
    }
}
